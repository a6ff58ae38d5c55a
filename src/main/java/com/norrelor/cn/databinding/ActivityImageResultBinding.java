/*
 * Holds the image result screen's root and twelve child views, all passed in already found, so
 * this class does no lookup or inflation of its own. The fields are final, so a binding stays tied
 * to one inflated layout.
 */
package com.norrelor.cn.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the image result layout (2131427362), built by
 * ImageResultListActivity.initBinding.
 */
public final class ActivityImageResultBinding {
    public final ConstraintLayout rootView;
    public final TextView btnCopy;
    public final TextView btnDownload;
    public final TextView tvPrompt;
    public final TextView tvStyle;
    public final RecyclerView recyclerView;
    public final ImageView btnBack;
    public final ImageView ivImage;
    public final ImageView btnMore;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout imageContainer;
    public final TextView tvCommunity;
    public final TextView tvIndex;

    /**
     * Each argument goes straight into the field of the same name, and nothing checks for null, so
     * a missing view shows up only when it is used.
     */
    public ActivityImageResultBinding(ConstraintLayout rootView, TextView btnCopy, TextView btnDownload, TextView tvPrompt,
                                      TextView tvStyle, RecyclerView recyclerView, ImageView btnBack, ImageView ivImage,
                                      ImageView btnMore, RelativeLayout bottomLayout, RelativeLayout imageContainer,
                                      TextView tvCommunity, TextView tvIndex) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnDownload = btnDownload;
        this.tvPrompt = tvPrompt;
        this.tvStyle = tvStyle;
        this.recyclerView = recyclerView;
        this.btnBack = btnBack;
        this.ivImage = ivImage;
        this.btnMore = btnMore;
        this.bottomLayout = bottomLayout;
        this.imageContainer = imageContainer;
        this.tvCommunity = tvCommunity;
        this.tvIndex = tvIndex;
    }
}
