package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the GDT ad SDK's reward video listener (not served here): the calls the app uses.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onReward();

    void onError(String message);
}
