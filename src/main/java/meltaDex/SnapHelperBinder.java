package meltaDex;

import callback.Callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norrelor.cn.widget.gallery.ScreenAspectPagerSnapHelper;

/**
 * Keeps a RecyclerView together with its snap helper. ListenerCanceller type 0 reads recyclerView
 * from it to remove a scroll listener.
 */
public final class SnapHelperBinder implements Callback<View> {
    public final RecyclerView recyclerView;
    public final SnapHelper snapHelper;

    public SnapHelperBinder(RecyclerView recyclerView, ScreenAspectPagerSnapHelper screenAspectPagerSnapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = screenAspectPagerSnapHelper;
    }
}
