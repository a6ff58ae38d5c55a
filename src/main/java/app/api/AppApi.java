/*
 * Declares Retrofit endpoints for app-level calls: version and config, feature switch, an
 * activation report, user feedback and the current user's info. Each method returns LiveData
 * wrapping ApiResponse, so the Retrofit instance that creates this interface needs a call adapter
 * that yields LiveData.
 */
package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.AppBEConfig;
import com.norrelor.cn.data.entity.AppConfig;
import com.norrelor.cn.data.entity.User;

import java.util.Map;

/**
 * app相关请求
 */
public interface AppApi {

    /**
     * 获取APP版本信息和配置文件
     *
     * @return
     */
    @GET("basic/getAppVersionAndConfig")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<AppBEConfig>> getAppVersionAndConfig();

    /**
     * 是否打开开关
     */
    @GET("basic/getAppSwitch")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<AppConfig>> getAppSwitch();

    /**
     * Each map entry is sent as one form field; Retrofit rejects a null key or value in a
     * FieldMap.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("promote/androidActivateReportDouYin")
    LiveData<ApiResponse<String>> activateReportDouYin(@FieldMap Map<String, String> params);


    /**
     * The server's reply data is read as a plain String.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("basic/userFeedback")
    LiveData<ApiResponse<String>> submitUserFeedback(@FieldMap Map<String, String> params);


    /**
     * Uses the same path as getUserInfo in PaymentApi, with no request parameters.
     */
    @GET("account/getUserInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<User>> getUserInfo();






}
