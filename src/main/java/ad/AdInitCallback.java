/*
 * Logs the ad SDK's init result under the tag AdInit: info on success, or a warning with the code
 * and message on failure.
 */
package ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        Log.i("AdInit", "ad SDK ready");
    }

    @Override
    public void fail(int code, String msg) {
        Log.w("AdInit", "ad SDK failed: " + code + " " + msg);
    }
}
