package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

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
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("order/createOrderWeChat")
    LiveData<ApiResponse<WxOrder>> createWeChatOrder(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

    /**
     * 支付宝下单（订单支付）
     *
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("order/createOrderAlipay")
    LiveData<ApiResponse<WxOrder>> createAlipayOrder(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);
    /**
     * 校验支付结果
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("order/queryPaymentResult")
    LiveData<ApiResponse<User>> queryPaymentResult(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);

    /**
     * 获取安卓权益商品
     * @return
     */
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("product/getAndroidProduct")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<List<Product>>> getAndroidProducts();

    /**
     * 获取用户信息
     * @return
     */
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("account/getUserInfo")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<User>> getUserInfo();

    /**
     * 获取奖励
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("basic/getRewards")
    LiveData<ApiResponse<Object>> getRewards(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);
}
