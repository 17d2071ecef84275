/*
 * Runnable that shows the bridge's reward video on the static activity; any exception is printed
 * and swallowed instead of reaching the posting thread.
 */
package com.dalnezo.sdk.api;

/**
 * 展示激励广告
 */
class ShowRewardVideoTask implements Runnable {

    final RewardVideoAdListener owner;

    ShowRewardVideoTask(RewardVideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.bridge.rewardVideoAd.showAd(YmBridgeSimpleApi.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
