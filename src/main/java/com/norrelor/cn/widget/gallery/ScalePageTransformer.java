/*
 * Scales each visible child on every scroll by how far its centre lies from the list's centre.
 */
package com.norrelor.cn.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shrinks the gallery's pages by their distance from the centre, down to minScale percent (0 for
 * the default 85).
 */
public final class ScalePageTransformer extends RecyclerView.OnScrollListener {
    public final float minScale;

    public ScalePageTransformer(int minScalePercent) {
        // A percent of 0 means 85, so minScale becomes 0.85; 70 gives 0.7.
        this.minScale = (minScalePercent == 0 ? 85 : minScalePercent) / 100f;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Distance is measured in list widths and capped at 1, and dividing by at least 1
            // guards a zero width: width 1000 and child centre 800 give 0.3, so the scale is 1 −
            // 0.15 × 0.3 = 0.955.
            float distance = Math.min(1f, Math.abs(child.getLeft() + child.getWidth() / 2f - center) / Math.max(1f, recyclerView.getWidth()));
            float scale = 1f - (1f - minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
