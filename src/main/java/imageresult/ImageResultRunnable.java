package imageresult;

import com.norrelor.cn.ui.home.image.ImageResultListActivity;

/**
 * Runs after the list has its data: brings the current page into view.
 */
public final class ImageResultRunnable implements Runnable {
    public final ImageResultListActivity activity;
    public final int type;

    public ImageResultRunnable(ImageResultListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.binding.recyclerView.scrollToPosition(activity.currentIndex);
        }
    }
}
