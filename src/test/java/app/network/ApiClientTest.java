/*
 * Tests the service proxies from ApiClient against the server from StandIn.server(). A request
 * must go out as a POST form that carries apiName and an iSign signature, and the reply is decoded
 * into ApiResponse. Refused calls, unreachable hosts and each BaseObserver branch must reach a
 * ResultCallback. The callback writes every event into heard as text, so the tests can compare
 * both the events and their order.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import app.api.PaintApi;
import app.api.PaymentApi;

import callback.ResultCallback;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import security.SignUtils;
import server.StandInServer;
import testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StandInServer server;
    private final List<String> heard = new ArrayList<>();
    /**
     * Each outcome adds one string: success with the response's data, failure with the message,
     * and finish. The list therefore records the order of the calls.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(Object result) {
            heard.add("success " + ((ApiResponse) result).getData());
        }

        @Override
        public void onFailure(String message) {
            heard.add("failure " + message);
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }
    };

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    /**
     * Checks the last request the server saw. An iSign of 48 to 52 characters holds 11 characters,
     * then 32 hex digits, then 5 to 9 more. Characters 11 to 42 must equal the MD5 of iTimestamp
     * followed by apiName.
     */
    private void assertSigned(String apiName) {
        Map<String, String> form = server.lastForm;
        assertEquals("POST", server.lastMethod);
        assertEquals(apiName, form.get("apiName"));
        String sign = form.get("iSign");
        assertTrue(sign.length() >= 11 + 32 + 5 && sign.length() <= 11 + 32 + 9);
        assertEquals(SignUtils.sign(form.get("iTimestamp") + apiName), sign.substring(11, 43));
    }

    @Test
    public void formMethodIsSignedAndAnswered() {
        PaintApi api = (PaintApi) ApiClient.getInstance().create(PaintApi.class);
        // The keyword contains non-ASCII characters, spaces and '&'. The server must read it back
        // unchanged, which shows the form encoding survives a round trip.
        ApiResponse<List<String>> response = StandIn.await(api.getPaintSearchTerm(Collections.singletonMap("keyword", "猫 & 狗")));
        assertEquals(1, response.getCode());
        assertTrue(response.getData().contains("猫咪"));
        assertEquals("猫 & 狗", server.lastForm.get("keyword"));
        assertSigned("getPaintSearchTerm");
    }

    @Test
    public void methodWithoutParametersBecomesASignedPost() {
        PaymentApi api = (PaymentApi) ApiClient.getInstance().create(PaymentApi.class);
        StandIn.await(api.getAndroidProducts()).getData().get(0).getPname();
        // Here the apiName differs from the Java method name: getAndroidProducts sends
        // getAndroidProduct.
        assertSigned("getAndroidProduct");
        assertEquals("abcd", server.lastForm.get("appToken"));
    }

    @Test
    public void refusedAndFailedCallsReachOnFailure() {
        // When the server refuses the signature, the failure message must mention 403. Two events,
        // the failure and then finish, are expected.
        server.rejectSigns = true;
        PaymentApi api = (PaymentApi) ApiClient.getInstance().create(PaymentApi.class);
        api.getAndroidProducts().observeForever(new BaseObserver<>(callback));
        StandIn.until(() -> heard.size() == 2);
        assertTrue(heard.get(0), heard.get(0).startsWith("failure") && heard.get(0).contains("403"));

        // Nothing is expected to listen on port 1, so the connection fails. create is called again
        // after the property changes so that the new proxy picks up that address.
        System.setProperty("norrelor.api.baseUrl", "http://127.0.0.1:1/cn/v1/");
        api = (PaymentApi) ApiClient.getInstance().create(PaymentApi.class);
        StandIn.server(); // points the app back at the stand-in for the tests after this one
        api.getAndroidProducts().observeForever(new BaseObserver<>(callback));
        // The first call left two entries, so index 2 is the new call's failure, and it carries
        // the network-error text.
        StandIn.until(() -> heard.size() == 4);
        assertTrue(heard.get(2).startsWith("failure 网络异常"));
    }

    @Test
    public void baseObserverBranches() {
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(new BaseObserver<>(callback));
        data.setValue(new ApiResponse<>(1, "成功"));
        data.setValue(new ApiResponse<>(0, "余额不足"));
        data.setValue("超时");
        data.setValue(new Object());
        assertEquals(List.of("success null", "finish", "failure 余额不足", "finish", "failure 超时", "finish", "failure 接口异常请联系管理员!", "finish"), heard);
        heard.clear();
        // This code leads to no callback at all, not even finish.
        data.setValue(new ApiResponse<>(1000007, "已在别处登录"));
        assertTrue(heard.isEmpty());
    }
}
