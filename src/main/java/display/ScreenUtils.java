/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package display;

import android.content.Context;

/**
 * Screen measures.
 */
public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
