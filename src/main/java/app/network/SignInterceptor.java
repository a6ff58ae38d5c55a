/*
 * Rewrites every outgoing request into a form-encoded POST that carries signing fields after the
 * original body. The request is copied first. Fields are then added: a millisecond timestamp, a
 * signature over that timestamp plus the last URL path segment wrapped in random strings, fixed
 * identifiers, device and locale details, and the stored openId and token. buildBodyString joins
 * the original body and these fields. If any step throws, the unmodified copy is sent instead.
 */
package app.network;

import util.AppUtils;

import android.os.Build;

import com.norrelor.cn.data.sp.UserDataSp;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.Buffer;

import security.SignUtils;

public final class SignInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // Tags are copied into a mutable map and then frozen by Util.toImmutableMap, so the copy
        // never shares the original's map.
        Map<Class<?>, Object> tags = request.getTags$okhttp().isEmpty()
                ? new LinkedHashMap()
                : new LinkedHashMap<>(request.getTags$okhttp());
        Headers.Builder headers = request.headers().newBuilder();
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }

        Headers headers1 = headers.build();
        Map<Class<?>, Object> tags1 = Util.toImmutableMap(tags);
        // request1 carries the same url, method, headers, body and tags as the incoming request.
        Request request1 = new Request(
                url,
                method,
                headers1,
                body,
                tags1
        );

        // Because the builder starts from the copy, it still builds the original request when
        // signing fails.
        Request.Builder request2 = new Request.Builder(request1);
        // 添加签名
        try {
            FormBody.Builder mParams = new FormBody.Builder();

            // 签名字段
            String time = String.valueOf(System.currentTimeMillis());
            mParams.add("iTimestamp", time);

            String count = "11";

            // For ".../v1/getTask", the last element is "getTask". String.split drops trailing
            // empty strings, so a URL ending in "/v1/" yields "v1", and any query string stays
            // attached to the last element.
            String[] pathParams = request1.url().toString().split("/");

            String apiName = pathParams.length > 0 ? pathParams[pathParams.length - 1] : "";

            String sig = SignUtils.sign(time + apiName)
                    .toLowerCase();
            // count parses to 11 and is passed as both bounds of the prefix call; the suffix call
            // uses bounds 5 and 10.
            String newSign = AppUtils.randomString(Integer.parseInt(count), Integer.parseInt(count)) + sig + AppUtils.randomString(
                    5,
                    10
            );
            mParams.add("iSign", newSign);
            mParams.add("sId", "11");
            mParams.add("spId", "22");
            mParams.add("scId", "97");
            mParams.add("appType", "0");
            mParams.add("apiName", apiName);
            mParams.add("appVersion", "1.0.0");
            mParams.add("appDeviceBrand", Build.BRAND + "_" + Build.MODEL);
            mParams.add(
                    "appSystemVersion",
                    Locale.getDefault().getLanguage() + "_" + Build.VERSION.RELEASE
            );
            // Both values are read from UserDataSp on every request, so a changed token takes
            // effect on the next call.
            mParams.add("openId", UserDataSp.getOpenId());
            mParams.add("appToken", UserDataSp.getToken());

            FormBody signBody = mParams.build();

            String bodyString = buildBodyString(request1, signBody);

            // The method is forced to POST whatever the original method was, and the joined body
            // replaces the old one.
            request2.method("POST", RequestBody.Companion.create(
                    bodyString,
                    MediaType.Companion.get("application/x-www-form-urlencoded;charset=UTF-8")
            ));
        } catch (Exception ignored) { /* do nothing */ }

        Request newRequest = request2.build();
        return chain.proceed(newRequest);
    }

    public final ApiClient apiClient;


    public SignInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }


    // 原请求体与签名参数以 "&" 拼接，写出失败时使用 "did not work"
    private String buildBodyString(Request request1, FormBody signBody) {
        String originalBody = "did not work";

        try {
            Buffer stringBuffer = new Buffer();
            // A null body counts as empty, so no leading "&" is added. For example, "a=1" with the
            // fields gives "a=1&iTimestamp=…".
            if (request1.body() != null) {
                request1.body().writeTo(stringBuffer);
                originalBody = stringBuffer.readUtf8();
            } else {
                originalBody = "";
            }
        } catch (IOException ignored) {
        }

        String signBodyString = "did not work";

        try {
            Buffer stringBuffer = new Buffer();
            signBody.writeTo(stringBuffer);
            signBodyString = stringBuffer.readUtf8();
        } catch (IOException ignored) {
        }


        return originalBody + (originalBody.length() > 0 ? "&" : "") + signBodyString;
    }
}
