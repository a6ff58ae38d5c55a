/*
 * Acts as a scroll listener that feeds an RxJava Flowable. Each time scrolling stops, it asks the
 * snap helper for the view it has snapped to and pushes that view to the emitter.
 */
package com.norrelor.cn.ui.adapter.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import io.reactivex.FlowableEmitter;

/**
 * Emits the page view the snap helper settles on each time the list comes to rest.
 */
public final class ItemChangeHelper extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final FlowableEmitter<View> emitter;

    public ItemChangeHelper(SnapHelper snapHelper, FlowableEmitter<View> emitter) {
        this.snapHelper = snapHelper;
        this.emitter = emitter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so one fling yields a single emission.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
            // findSnapView returns null when the layout manager has no child to snap to, and
            // nothing is sent then.
            if (view != null) {
                emitter.onNext(view);
            }
        }
    }
}
