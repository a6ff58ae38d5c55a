/*
 * Runs on each settled page of the share gallery and keeps the activity's position in step with
 * the view shown.
 */
package actions;

import android.view.View;

import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

import io.reactivex.functions.Function;

/**
 * Turns the settled page view into its position, which becomes the gallery's current one.
 */
public final class PageMapper implements Function<View, Integer> {
    public final ShareResultActivity activity;

    public PageMapper(ShareResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer apply(View view) {
        int position = activity.binding.recyclerView.getChildAdapterPosition(view);
        // A negative position means the view is not bound, so the old position is kept and
        // returned.
        if (position >= 0) {
            activity.position = position;
            // Only type 1 galleries refresh the community button.
            if (activity.type == 1) {
                activity.updateCommunityButton();
            }
        }
        return activity.position;
    }
}
