// Stand-in for the WeChat open SDK's factory: the handle it makes remembers the registered app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return id.equals(appId);
            }
        };
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }
}
