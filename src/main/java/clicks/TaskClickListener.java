/*
 * Handles the task screen's back and market-rating buttons; the type fixed at construction picks
 * which one.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrelor.cn.ui.mine.view.TaskFragment;

/**
 * Task screen clicks: type 0 goes back, type 1 opens the app's market page and claims the
 * market-score reward.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final TaskFragment fragment;
    public final int type;

    public TaskClickListener(TaskFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            fragment.getHostActivity().onBackPressed();
            return;
        }
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + v.getContext().getPackageName())));
            // Reward 2 is claimed only after the market page has opened without error.
            fragment.model.getReward(2);
        } catch (Exception e) {
            fragment.showToast(e.getMessage());
        }
    }
}
