/*
 * Gives every item the same horizontal margin, half of space on each side, so two neighbouring
 * items end up space pixels apart.
 */
package com.norrelor.cn.widget.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels on both sides of every page.
 */
public final class OffsetItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public OffsetItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops an odd pixel: space 25 gives 12 per side and 24 between items.
        outRect.set(space / 2, 0, space / 2, 0);
    }
}
