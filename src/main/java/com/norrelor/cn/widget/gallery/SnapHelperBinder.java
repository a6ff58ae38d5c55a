package com.norrelor.cn.widget.gallery;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.norrelor.cn.ui.adapter.helper.ItemChangeHelper;

/**
 * Keeps a RecyclerView together with its snap helper. ListenerCanceller type 0 reads recyclerView
 * from it to remove a scroll listener. As a stream source it emits the page view the list settles
 * on.
 */
public final class SnapHelperBinder implements FlowableOnSubscribe<View> {
    public final RecyclerView recyclerView;
    public final SnapHelper snapHelper;

    public SnapHelperBinder(RecyclerView recyclerView, ScreenAspectPagerSnapHelper screenAspectPagerSnapHelper) {
        this.recyclerView = recyclerView;
        this.snapHelper = screenAspectPagerSnapHelper;
    }

    @Override
    public void subscribe(FlowableEmitter<View> emitter) {
        ItemChangeHelper helper = new ItemChangeHelper(snapHelper, emitter);
        recyclerView.addOnScrollListener(helper);
        emitter.setCancellable(new ListenerCanceller(this, helper, 0));
    }
}
