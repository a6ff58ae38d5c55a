/*
 * Holds direct references to the membership screen's views: the root layout, the back and pay
 * images, the two payment rows and the product list. Callers reach them without repeated lookups,
 * and each is set once in the constructor.
 */
package com.norrelor.cn.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the VIP layout (2131427368), built by VipActivity.bindViews.
 */
public final class ActivityVipBinding {
    public final RelativeLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivPay;
    public final LinearLayout llWechatPay;
    public final LinearLayout llAliPay;
    public final RecyclerView recyclerView;

    /**
     * Takes views already found in the inflated layout and stores each argument as given, in this
     * order.
     */
    public ActivityVipBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivPay, LinearLayout llWechatPay,
                              LinearLayout llAliPay, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPay = ivPay;
        this.llWechatPay = llWechatPay;
        this.llAliPay = llAliPay;
        this.recyclerView = recyclerView;
    }
}
