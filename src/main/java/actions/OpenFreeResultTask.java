package actions;

import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.ui.freeshare.FreeShareActivity;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

/**
 * A delayed step; type 4 opens the free result in the share gallery and closes the free-share
 * screen's loading dialog.
 */
public final class OpenFreeResultTask implements Runnable {
    public final Object target;
    public final FileInfo.TemplateListBean item;
    public final int type;

    public OpenFreeResultTask(Object target, FileInfo.TemplateListBean item, int type) {
        this.target = target;
        this.item = item;
        this.type = type;
    }

    @Override
    public void run() {
        FreeShareActivity activity = (FreeShareActivity) target;
        activity.loadingDialog.dismiss();
        ShareResultActivity.launch(activity, item, false, 0);
    }
}
