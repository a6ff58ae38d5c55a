package tasks;

import com.norrelor.MainApplication;
import com.norrelor.cn.service.GetPictureService;

/**
 * Same body as LoginOutTask, which PictureGenerateTask posts when creation returns code 1000007.
 */
public final class ApplicationInitTask implements Runnable {
    @Override
    public final void run() {
        int defaultValue = GetPictureService.DEFAULT_VALUE;
        MainApplication.instance.showLoginOutDialog();
    }
}
