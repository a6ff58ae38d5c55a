/*
 * Looks up the task screen's back arrow, its three task buttons and their count and point labels
 * by id from one root view, and keeps them in final fields.
 */
package com.norrelor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrelor.cn.R;

/**
 * View binding of activity_task.xml.
 */
public final class ActivityTaskBinding {
    /**
     * Typed as View, so the layout's root may be any view type.
     */
    public final View rootView;
    public final ImageView ivBack;
    public final Button btnWatchVideo;
    public final Button btnShare;
    public final Button btnMarketScore;
    public final TextView tvFreeCount;
    public final TextView tvVideoCount;
    public final TextView tvVideoPoint;
    public final TextView tvShareCount;
    public final TextView tvSharePoint;
    public final TextView tvMarketScorePoint;

    public ActivityTaskBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.ivBack);
        btnWatchVideo = rootView.findViewById(R.id.btnWatchVideo);
        btnShare = rootView.findViewById(R.id.btnShare);
        btnMarketScore = rootView.findViewById(R.id.btnMarketScore);
        tvFreeCount = rootView.findViewById(R.id.tvFreeCount);
        tvVideoCount = rootView.findViewById(R.id.tvVideoCount);
        tvVideoPoint = rootView.findViewById(R.id.tvVideoPoint);
        tvShareCount = rootView.findViewById(R.id.tvShareCount);
        tvSharePoint = rootView.findViewById(R.id.tvSharePoint);
        tvMarketScorePoint = rootView.findViewById(R.id.tvMarketScorePoint);
    }

    public static ActivityTaskBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The container supplies layout params, but attachToRoot is false, as a fragment's view
        // must be, because the system adds the returned root itself.
        return new ActivityTaskBinding(inflater.inflate(R.layout.activity_task, container, false));
    }
}
