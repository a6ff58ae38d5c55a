/*
 * Shows the application's login-out dialog through the MainApplication instance;
 * PictureGenerateTask posts it to the main thread when a status poll returns code 1000007.
 */
package tasks;

import com.norrelor.MainApplication;
import com.norrelor.cn.service.GetPictureService;

public final class LoginOutTask implements Runnable {
    @Override
    public final void run() {
        int defaultValue = GetPictureService.DEFAULT_VALUE;
        MainApplication.instance.showLoginOutDialog();
    }
}
