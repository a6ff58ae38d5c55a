package share;

import android.view.View;

import com.norrelor.cn.ui.freeshare.FreeShareActivity;

/**
 * Runs once the free-share gallery has its items: shows it and closes the loading dialog.
 */
public final class PostLayoutTask implements Runnable {
    public final FreeShareActivity activity;

    public PostLayoutTask(FreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.recyclerView.scrollToPosition(activity.currentIndex);
        activity.binding.container.setVisibility(View.VISIBLE);
        activity.binding.indicator.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }
}
