/*
 * Retrofit asks this factory about each API method's return type. LiveData types get an adapter
 * that wraps the Call in a LiveData, and other types are passed on to later factories. The wrapped
 * call is sent when the LiveData first becomes active. Every outcome, including HTTP errors and
 * network failures, arrives as a single posted ApiResponse.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Turns an API method that returns LiveData&lt;ApiResponse&lt;T&gt;&gt; into a call that starts when the
 * LiveData is first observed. A failed call delivers an ApiResponse whose message tells why, so
 * BaseObserver reports it.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null tells Retrofit that this factory does not handle the type, so the next
        // registered factory is tried.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<User>> this yields ApiResponse<User>, the type the converter
        // parses the body into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != ApiResponse.class) {
            throw new IllegalArgumentException("LiveData must hold an ApiResponse");
        }
        return new CallAdapter<ApiResponse<Object>, LiveData<ApiResponse<Object>>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public LiveData<ApiResponse<Object>> adapt(@NonNull Call<ApiResponse<Object>> call) {
                return new LiveData<ApiResponse<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        // compareAndSet lets only the first activation enqueue the call, because a
                        // Call runs once; later observers just receive the last posted value.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<ApiResponse<Object>>() {
                                @Override
                                public void onResponse(@NonNull Call<ApiResponse<Object>> c, @NonNull Response<ApiResponse<Object>> response) {
                                    ApiResponse<Object> body = response.body();
                                    // A null body, as on a non-2xx reply, becomes an ApiResponse
                                    // that carries the HTTP code; for example, 500 gives "服务器异常:
                                    // 500".
                                    postValue(body != null ? body : new ApiResponse<>(response.code(), "服务器异常: " + response.code()));
                                }

                                @Override
                                public void onFailure(@NonNull Call<ApiResponse<Object>> c, @NonNull Throwable t) {
                                    // A network failure uses code -1 with the exception's message;
                                    // postValue accepts calls from any thread.
                                    postValue(new ApiResponse<>(-1, "网络异常: " + t.getMessage()));
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
