package common;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the interstitial ad the app shows after starting a screen (the ad SDKs are not
 * rebuilt here): no ad is shown.
 */
public final class LaunchHelper {
    public static void afterStart(Context context) {
        Log.i("LaunchHelper", "interstitial ad stand-in: no ad after " + context.getClass().getSimpleName());
    }
}
