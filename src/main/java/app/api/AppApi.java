package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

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
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("basic/getAppVersionAndConfig")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<AppBEConfig>> getAppVersionAndConfig();

    /**
     * 是否打开开关
     */
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("basic/getAppSwitch")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<AppConfig>> getAppSwitch();

    /**
     * Sends the params map to promote/androidActivateReportDouYin. The response data is read as a
     * String.
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("promote/androidActivateReportDouYin")
    LiveData<ApiResponse<String>> activateReportDouYin(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * Feedback fields go in the params map. The response data is read as a String.
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("basic/userFeedback")
    LiveData<ApiResponse<String>> submitUserFeedback(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * Same path and return type as getUserInfo in PaymentApi. A change to account/getUserInfo or
     * to User affects both.
     */
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("account/getUserInfo")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse<User>> getUserInfo();






}
