package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.Product;
import com.norrelor.cn.data.entity.User;
import com.norrelor.cn.data.entity.WxOrder;

import java.util.List;
import java.util.Map;

/**
 * 支付相关交互
 */
public interface PaymentApi {
    /**
     * 微信下单（订单支付）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("order/createOrderWeChat")
    LiveData<ApiResponse<WxOrder>> createWeChatOrder(@FieldMap Map<String, Object> params);

    /**
     * 支付宝下单（订单支付）
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("order/createOrderAlipay")
    LiveData<ApiResponse<WxOrder>> createAlipayOrder(@FieldMap Map<String, Object> params);
    /**
     * 校验支付结果
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("order/queryPaymentResult")
    LiveData<ApiResponse<User>> queryPaymentResult(@FieldMap Map<String, String> params);

    /**
     * 获取安卓权益商品
     * @return
     */
    @GET("product/getAndroidProduct")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<List<Product>>> getAndroidProducts();

    /**
     * 获取用户信息
     * @return
     */
    @GET("account/getUserInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<User>> getUserInfo();

    /**
     * 获取奖励
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("basic/getRewards")
    LiveData<ApiResponse<Object>> getRewards(@FieldMap Map<String, Object> params);
}
