// Stand-in for the QQ open SDK (sign-in is not rebuilt here): holds the app id and file authority.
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
}
