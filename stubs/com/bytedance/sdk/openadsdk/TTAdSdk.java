// Stand-in for the Pangle ad SDK, which cannot be had here: no ads are served, and set-up reports
// that through the callback.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.fail(-1, "no ad service here for app " + config.appId);
    }
}
