package imageresult;

import android.view.View;

import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import utils.CommonUtils;

/**
 * Image result clicks: type 0 closes the screen, type 1 puts the current picture into the
 * community unless it is there already.
 */
public final class ImageResultClickListener implements View.OnClickListener {
    public final ImageResultListActivity activity;
    public final int type;

    public ImageResultClickListener(ImageResultListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.finish();
        } else if (activity.taskResults.get(activity.currentIndex).getIsCommunity() != 2) {
            CommonUtils.showLoading(activity);
            activity.model.submitToCommunity(activity.templateInfo, activity.taskResults.get(activity.currentIndex));
        }
    }
}
