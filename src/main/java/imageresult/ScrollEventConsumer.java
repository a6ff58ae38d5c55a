/*
 * Takes a page view reported by a scroll stream and turns it into the activity's currentIndex. The
 * view's adapter position is looked up in the screen's RecyclerView on every call.
 */
package imageresult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import io.reactivex.functions.Consumer;

/**
 * Takes the settled page view's position as the current index.
 */
public final class ScrollEventConsumer implements Consumer<View> {
    public final ImageResultListActivity activity;

    public ScrollEventConsumer(ImageResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(View view) {
        int position = activity.binding.recyclerView.getChildAdapterPosition(view);
        // A view no longer bound to an adapter item gives NO_POSITION; currentIndex then keeps its
        // last value instead of becoming -1.
        if (position != RecyclerView.NO_POSITION) {
            activity.currentIndex = position;
        }
    }
}
