/*
 * Holds the app's single loading dialog in a static field and formats the current date. Each show
 * first closes any dialog that is still open, and each hide clears the field.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.norrelor.cn.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one loading dialog of the app, and today's date for the per-day counters.
 */
public final class CommonUtils {
    public static ProgressDialog loadingDialog;

    public static String currentDate(String pattern) {
        // The locale is fixed, so the same date gives the same text on every device setting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static void showLoading(Activity activity) {
        // Closing the previous dialog first keeps the field pointing at the only dialog on screen.
        hideLoading();
        loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was already gone, so no finished dialog is
        // held.
        loadingDialog = null;
    }
}
