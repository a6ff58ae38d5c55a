package app.network;

import adapter.CallAdapterFactory;

import com.google.gson.Gson;

import converter.GsonConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import http.HttpClient;
import http.RequestUrl;

import logging.LoggingInterceptor;

import rest.BuiltInConverterFactory;
import rest.ExecutorCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalValueConverterFactory;
import rest.RestCallAdapter;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;

import okhttp3.internal.Util;

public final class ApiClient {
    public static volatile ApiClient instance;

    /**
     * Double-checked lazy singleton. The volatile field keeps other threads from seeing a partly
     * built instance.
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
     * Each call builds its own HttpClient and RestClient and returns a proxy implementing the
     * given interface.
     */
    public final  Object create(Class service) {
        // 创建okhttp对象
        HttpClient.Builder clientBuilder = new HttpClient()
                .newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;

        // Connect, read and write timeouts are each 60 seconds.
        clientBuilder.connectTimeout = Util.checkDuration("timeout", 60, timeUnit);
        clientBuilder.readTimeout = Util.checkDuration("timeout", 60, timeUnit);
        clientBuilder.writeTimeout = Util.checkDuration("timeout", 60, timeUnit);
        clientBuilder.retryOnConnectionFailure = true;
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Interceptors run in the order they are added, so the logger sees the request before
        // SignInterceptor rewrites it.
        clientBuilder.interceptors.add(loggingInterceptor);
        SignInterceptor signInterceptor = new SignInterceptor(this);
        clientBuilder.interceptors.add(signInterceptor);
        HttpClient client = new HttpClient(clientBuilder);
        RuntimePlatform platform = RuntimePlatform.PLATFORM;
        List converterFactorieslist = new ArrayList();
        List adapterFactorieslist = new ArrayList();
        RequestUrl.Builder builder = new RequestUrl.Builder();
        builder.parse(null, "https://api.example/cn/v1/");
        RequestUrl baseUrl = builder.build();
        List pathSegments = baseUrl.pathSegments;
        // A trailing "/" leaves an empty last segment. "/cn/v1/" gives ["cn", "v1", ""], which
        // passes; "/cn/v1" fails.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            StringBuilder error = (new StringBuilder()).append("baseUrl must end in /: ").append(baseUrl);
            throw new IllegalArgumentException(error.toString());
        } else {
            //添加调用适配器工厂
            adapterFactorieslist.add(new CallAdapterFactory());
            Gson gson = new Gson();
            //添加转换器工厂,用于Json转换成JavaBean对象
            converterFactorieslist.add(new GsonConverterFactory(gson));
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            List calladapterList = new ArrayList(adapterFactorieslist);
            ExecutorCallAdapterFactory defaultCallAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);
            // The custom adapter factory comes first, so it is tried before the built-in future
            // and executor factories.
            calladapterList.addAll(platform.hasJava8Types ? Arrays.asList(new RestCallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
            // Capacity is the built-in converter, the Gson factory and the optional-value factory
            // when Java 8 types are present, which gives 3.
            List converterFactoryList = new ArrayList(1 + converterFactorieslist.size() + (platform.hasJava8Types ? 1 : 0));
            // The built-in converter is placed first so it handles its own types before Gson sees
            // them.
            converterFactoryList.add(new BuiltInConverterFactory());
            converterFactoryList.addAll(converterFactorieslist);
            converterFactoryList.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalValueConverterFactory.INSTANCE) : Collections.emptyList());
            RestClient restClient = new RestClient(client, baseUrl, Collections.unmodifiableList(converterFactoryList), Collections.unmodifiableList(calladapterList));
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            } else {
                // Breadth-first walk over the service and all of its superinterfaces. Any generic
                // interface is rejected, and the message also names the service when the offender
                // is a parent.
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

                if (restClient.validateEagerly) {
                    RuntimePlatform currentPlatform = RuntimePlatform.PLATFORM;
                    Method[] declaredMethods = service.getDeclaredMethods();
                    int methodCount = declaredMethods.length;

                    for (int i = 0; i < methodCount; ++i) {
                        Method method = declaredMethods[i];
                        // Only non-static methods are parsed eagerly. Default methods are skipped
                        // when the platform has Java 8 types.
                        if ((!currentPlatform.hasJava8Types || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                            restClient.loadServiceMethod(method);
                        }
                    }
                }

                return Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ServiceInvocationHandler(restClient, service));
            }
        }
    }
}
