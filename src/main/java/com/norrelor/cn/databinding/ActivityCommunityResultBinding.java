/*
 * Finds each gallery view by id once and keeps it in a final field, so screens reach views without
 * repeated lookups. inflate builds the layout, and the constructor then resolves every id against
 * that root.
 */
package com.norrelor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.cn.R;

/**
 * View binding of activity_community_result.xml, the gallery of the share and free-share screens.
 */
public final class ActivityCommunityResultBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView tvMode;
    public final TextView tvStyleName;
    public final TextView indicator;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView tvPrompt;
    public final Button btnShare;
    public final Button btnSave;
    public final TextView tvCommunity;
    public final Button btnDone;

    /**
     * Any id missing from the given root leaves its field null, because findViewById returns null
     * rather than throwing.
     */
    public ActivityCommunityResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btnBack);
        tvMode = rootView.findViewById(R.id.tvMode);
        tvStyleName = rootView.findViewById(R.id.tvStyleName);
        indicator = rootView.findViewById(R.id.indicator);
        container = rootView.findViewById(R.id.container);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvPrompt = rootView.findViewById(R.id.tvPrompt);
        btnShare = rootView.findViewById(R.id.btnShare);
        btnSave = rootView.findViewById(R.id.btnSave);
        tvCommunity = rootView.findViewById(R.id.tvCommunity);
        btnDone = rootView.findViewById(R.id.btnDone);
    }

    public static ActivityCommunityResultBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and left unattached. Its root must be a
        // LinearLayout or the cast throws, and the caller attaches it, for example with
        // setContentView(getRoot()).
        return new ActivityCommunityResultBinding((LinearLayout) inflater.inflate(R.layout.activity_community_result, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
