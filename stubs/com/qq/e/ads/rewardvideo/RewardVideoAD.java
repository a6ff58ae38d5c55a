package com.qq.e.ads.rewardvideo;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK's reward video (not served here). It shows no ad: loading
 * succeeds at once and showing grants the reward at once, so the app's reward path runs.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADLoad();
    }

    public void showAD() {
        listener.onReward();
    }
}
