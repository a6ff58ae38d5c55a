/*
 * Builds Retrofit service proxies for the app's HTTP API through a lazily created singleton. Each
 * create call assembles a fresh OkHttp client with 60-second timeouts, a logging interceptor and a
 * SignInterceptor. It checks that the base URL ends in a slash, then registers the custom call
 * adapter and a Gson converter. Before handing the interface to Retrofit, it rejects any service
 * whose interface hierarchy declares type parameters. getApi is the typed entry point that casts
 * the generic result to PaintTaskApi.
 */
package app.network;

import app.api.PaintTaskApi;

import adapter.CallAdapterFactory;

import com.google.gson.Gson;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {
    /**
     * Volatile is required for the double-checked locking below, so another thread cannot see a
     * reference to a partly constructed client.
     */
    public static volatile ApiClient instance;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each constructing one.
     */
    public  static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is cached: every call builds a new OkHttpClient and Retrofit, so each getApi call
     * repeats all of this work. The raw Class parameter means callers must cast the returned
     * proxy.
     */
    public final  Object create(Class service) {
        // 创建okhttp对象
        OkHttpClient.Builder clientBuilder = new OkHttpClient()
                .newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;

        clientBuilder.connectTimeout(60, timeUnit);
        clientBuilder.readTimeout(60, timeUnit);
        clientBuilder.writeTimeout(60, timeUnit);
        clientBuilder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order they are added, so the logger sees each
        // request before SignInterceptor rewrites it.
        clientBuilder.interceptors().add(loggingInterceptor);
        SignInterceptor signInterceptor = new SignInterceptor(this);
        clientBuilder.interceptors().add(signInterceptor);
        // Passing the builder to the constructor yields the same client that clientBuilder.build()
        // would.
        OkHttpClient client = new OkHttpClient(clientBuilder);
        List converterFactorieslist = new ArrayList();
        List adapterFactorieslist = new ArrayList();
        // The system property "norrelor.api.baseUrl" points the app at another server, such as the
        // stand-in in stubs/.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("norrelor.api.baseUrl", "https://api.example/cn/v1/"));
        List pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            StringBuilder error = (new StringBuilder()).append("baseUrl must end in /: ").append(baseUrl);
            throw new IllegalArgumentException(error.toString());
        } else {
            //添加调用适配器工厂
            adapterFactorieslist.add(new CallAdapterFactory());
            Gson gson = new Gson();
            //添加转换器工厂,用于Json转换成JavaBean对象
            converterFactorieslist.add(GsonConverterFactory.create(gson));
            // Retrofit adds its built-in converters before these and its default call adapters after
            // them, so the custom adapter factory is tried first.
            Retrofit.Builder restBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
            for (Object factory : adapterFactorieslist) {
                restBuilder.addCallAdapterFactory((CallAdapter.Factory) factory);
            }
            for (Object factory : converterFactorieslist) {
                restBuilder.addConverterFactory((Converter.Factory) factory);
            }
            Retrofit restClient = restBuilder.build();
            // Non-interface classes are rejected before any proxy is built.
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            } else {
                // A breadth-first walk over the service and all its superinterfaces. If Foo
                // extends Bar<T>, the message reads "Type parameters are unsupported on Bar which
                // is an interface of Foo".
                ArrayDeque interfaces = new ArrayDeque(1);
                interfaces.add(service);

                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = (new StringBuilder()).append("Type parameters are unsupported on ").append(candidate.getName());
                        if (candidate != service) {
                            message.append(" which is an interface of ").append(service.getName());
                        }

                        throw new IllegalArgumentException(message.toString());
                    }

                    Collections.addAll(interfaces, candidate.getInterfaces());
                }

                // The returned dynamic proxy routes each interface method through the client and
                // factories configured above.
                return restClient.create(service);
            }
        }
    }

    /**
     * The paint-task API, the one the creation task calls.
     */
    public final PaintTaskApi getApi() {
        // Retrofit's proxy implements the requested interface, so the cast matches the class
        // passed in.
        return (PaintTaskApi) create(PaintTaskApi.class);
    }
}
