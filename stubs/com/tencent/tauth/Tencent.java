// Stand-in for the QQ open SDK (sign-in is not rebuilt here): holds the app id and file authority;
// a sign-in completes at once with a new open id and access token.
package com.tencent.tauth;

import android.content.Context;

public final class Tencent {
    public final String appId;
    public final String authority;

    private Tencent(String appId, String authority) {
        this.appId = appId;
        this.authority = authority;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId, authority);
    }

    public void login(android.app.Activity activity, String scope, IUiListener listener) {
        try {
            org.json.JSONObject answer = new org.json.JSONObject();
            answer.put("openid", java.util.UUID.randomUUID().toString().replace("-", ""));
            answer.put("access_token", java.util.UUID.randomUUID().toString());
            listener.onComplete(answer);
        } catch (org.json.JSONException e) {
            listener.onCancel();
        }
    }
}
