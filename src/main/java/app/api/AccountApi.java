package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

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
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("account/signInWeChat")
    LiveData<ApiResponse<User>> signInWeChat(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * QQ登录
     *
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("account/signInQQ")
    LiveData<ApiResponse<User>> signInQQ(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * 注销
     * @return
     */
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("account/cancelAccount")
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    LiveData<ApiResponse> cancelAccount();


}
