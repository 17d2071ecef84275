/*
 * Timer task, scheduled by the retrying template listener, that reports a successful reward and
 * clears rewardInterstitialFlag.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

class NativeTplRetryRewardTask extends TimerTask {
    NativeTplRetryRewardTask(NativeTplInterstitialRetryListener listener) {
    }

    public void run() {
        YmBridgeApi.config.getAdCallbackListener().onReward(true);
        YmBridgeApi.rewardInterstitialFlag = false;
        this.cancel();
    }
}
