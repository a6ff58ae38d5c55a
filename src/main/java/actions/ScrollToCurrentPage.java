package actions;

import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

/**
 * A step posted after a gallery has its data; type 3 brings the share gallery's current page into
 * view.
 */
public final class ScrollToCurrentPage implements Runnable {
    public final Object target;
    public final int type;

    public ScrollToCurrentPage(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ShareResultActivity activity = (ShareResultActivity) target;
        if (!activity.isFinishing()) {
            activity.binding.recyclerView.scrollToPosition(activity.position);
        }
    }
}
