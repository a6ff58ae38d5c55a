package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.User;

import java.util.Map;

/**
 * 账号相关的Api
 */
public interface AccountApi {
    /**
     * 微信登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("account/signInWeChat")
    LiveData<ApiResponse<User>> signInWeChat(@FieldMap Map<String, String> params);


    /**
     * QQ登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("account/signInQQ")
    LiveData<ApiResponse<User>> signInQQ(@FieldMap Map<String, String> params);


    /**
     * 注销
     * @return
     */
    @GET("account/cancelAccount")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse> cancelAccount();


}
