/*
 * Looks up the main screen's fragment container and bottom navigation once, from the root that
 * inflate creates.
 */
package com.norrelor.cn.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrelor.cn.R;

/**
 * View binding of activity_main.xml: the fragment container above the bottom navigation.
 */
public final class ActivityMainBinding {
    public final LinearLayout rootView;
    public final FrameLayout container;
    public final BottomNavigationView navView;

    public ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.navView = rootView.findViewById(R.id.navView);
    }

    /**
     * No parent is given, so the root must be a LinearLayout, and the caller attaches it later.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
