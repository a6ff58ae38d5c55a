/*
 * Detaches a listener when an RxJava emitter is cancelled. Type 0 removes an ItemChangeHelper
 * scroll listener from a SnapHelperBinder's RecyclerView, the pairing that
 * SnapHelperBinder.subscribe registers, and any other type removes a global layout listener from a
 * ViewTreeObserver.
 */
package com.norrelor.cn.widget.gallery;

import io.reactivex.functions.Cancellable;

import android.view.ViewTreeObserver;

import com.norrelor.cn.ui.adapter.helper.ItemChangeHelper;
import com.norrelor.cn.ui.freeshare.FreeShareActivity;

public final class ListenerCanceller implements Cancellable {
    public final int type;
    public final Object target;
    public final Object listener;

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                ((SnapHelperBinder) this.target).recyclerView.removeOnScrollListener((ItemChangeHelper) this.listener);
                return;
            default:
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.target;
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) this.listener;
                int i = FreeShareActivity.INITIAL_POSITION;
                // A ViewTreeObserver that is no longer alive throws IllegalStateException on
                // removal, so a dead one is left alone.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                    return;
                }
                return;
        }
    }

    /**
     * obj is the target, obj2 the listener, and i the type.
     */
    public ListenerCanceller(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.listener = obj2;
    }
}
