/*
 * Offers two sign-in buttons. Each gets a credential from the platform SDK and passes it to
 * signIn, which observes the server call and, on success, writes the account to preferences and
 * closes with RESULT_OK. The WeChat path is split: the button only sends the auth request, and the
 * code comes back through the "we_chat_login" bus event observed in initData.
 */
package com.norrelor.cn.ui.auth;

import androidx.lifecycle.LiveData;

import app.api.AccountApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.DataMgr;
import com.norrelor.cn.data.entity.User;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;

import common.LiveEventBus;
import qq.QQHelper;
import wechat.WeChatHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The sign-in screen: WeChat or QQ sign-in, then the server's sign-in; the user is stored and the
 * "login" event posted.
 */
public class LoginActivity extends BaseActivity {
    @Override
    public void inflateLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        // The event value is the WeChat auth code, sent to the server as "code"; the observer
        // lives as long as this activity.
        LiveEventBus.Holder.INSTANCE.get("we_chat_login").observe(this, code -> {
            Map<String, String> params = new HashMap<>();
            params.put("code", (String) code);
            signIn(api().signInWeChat(params));
        });
    }

    @Override
    public void initListeners() {
        findViewById(R.id.btnWeChat).setOnClickListener(v -> {
            // If the WeChat API has not been set up, the click does nothing.
            if (WeChatHelper.api == null) {
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for access to the user's profile.
            req.scope = "snsapi_userinfo";
            WeChatHelper.api.sendReq(req);
        });
        findViewById(R.id.btnQQ).setOnClickListener(v -> {
            // Likewise, without a QQ instance the click does nothing.
            if (QQHelper.tencent == null) {
                return;
            }
            QQHelper.tencent.login(this, "all", new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    // optString returns an empty string for a missing key, so an incomplete answer
                    // still reaches the server, with empty values.
                    JSONObject answer = (JSONObject) response;
                    Map<String, String> params = new HashMap<>();
                    params.put("openId", answer.optString("openid"));
                    params.put("accessToken", answer.optString("access_token"));
                    signIn(api().signInQQ(params));
                }

                @Override
                public void onCancel() {
                }
            });
        });
    }

    /**
     * A fresh API proxy is made for each call.
     */
    public AccountApi api() {
        return (AccountApi) ApiClient.getInstance().create(AccountApi.class);
    }

    public void signIn(LiveData<ApiResponse<User>> call) {
        call.observe(this, new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                User user = ((ApiResponse<User>) result).getData();
                // Login state, token, profile, membership, points and free count are all written
                // before the event and finish, so screens reacting to the login read the new
                // values.
                AccountSp.setLoginState(true);
                UserDataSp.setToken(user.getAppToken());
                UserDataSp.setOpenid(user.getOpenId());
                UserDataSp.setNickname(user.getNickname());
                UserDataSp.setHeadimgurl(user.getPortrait());
                AccountSp.setMemberStatus(user.getMemberStatus());
                AccountSp.setMemberTime(user.getExpireTime());
                UserDataSp.setPoint(user.getPointNo());
                UserDataSp.setFreeNo(user.getSurplusNum());
                DataMgr.setLoginEvent(true);
                // RESULT_OK tells a caller that used startActivityForResult, such as the gallery's
                // share flow, that the user is now signed in.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String message) {
                // On failure the screen stays open so the user can try again.
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        }));
    }
}
