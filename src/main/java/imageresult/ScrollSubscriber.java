/*
 * Refreshes the page for the activity's currentIndex: the counter label, the community button and
 * the picture. It ignores the value it receives and reads all state from the activity.
 */
package imageresult;

import com.bumptech.glide.Glide;
import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import io.reactivex.functions.Consumer;

/**
 * Shows the current page: its "index/count" label, community button and picture.
 */
public final class ScrollSubscriber implements Consumer<Object> {
    public final ImageResultListActivity activity;

    public ScrollSubscriber(ImageResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object view) {
        // The index is one-based in the label, so currentIndex 0 with five results passes 1 and 5
        // as format arguments.
        activity.binding.tvIndex.setText(activity.getString(2131821105, activity.currentIndex + 1, activity.taskResults.size()));
        activity.updateCommunityButton();
        // currentIndex must lie within taskResults, or get throws before Glide is reached.
        Glide.with(activity).load(activity.taskResults.get(activity.currentIndex).getTaskResult()).into(activity.binding.ivImage);
    }
}
