/*
 * One-shot TimerTask that grants the reward by calling onReward(true) on the configured ad
 * callback listener. It then clears rewardInterstitialFlag and cancels itself.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * 插屏激励奖励回调任务
 */
class InterstitialRewardTask extends TimerTask {

    final InterstitialAdListener owner;

    InterstitialRewardTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        YmBridgeApi.config.getAdCallbackListener().onReward(true);
        YmBridgeApi.rewardInterstitialFlag = false;
        this.cancel();
    }
}
