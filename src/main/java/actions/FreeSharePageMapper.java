/*
 * Maps the view that the free-share gallery settles on to that page's index, stores it in the
 * activity's currentIndex and returns it downstream. Each call casts the target to
 * FreeShareActivity.
 */
package actions;

import android.view.View;

import com.norrelor.cn.ui.freeshare.FreeShareActivity;

import io.reactivex.functions.Function;

/**
 * A gallery page mapper; type 4 makes the free-share gallery's settled page its current index.
 */
public final class FreeSharePageMapper implements Function<View, Integer> {
    public final Object target;
    public final int type;

    public FreeSharePageMapper(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Integer apply(View view) {
        FreeShareActivity activity = (FreeShareActivity) target;
        int position = activity.binding.recyclerView.getChildAdapterPosition(view);
        // getChildAdapterPosition gives -1 for a view that is no longer bound, so the previous
        // index is kept and returned.
        if (position >= 0) {
            activity.currentIndex = position;
        }
        return activity.currentIndex;
    }
}
