package com.dalnezo.sdk.api;

import java.util.TimerTask;

class RewardVideoNotifyTask extends TimerTask {
    RewardVideoNotifyTask(RewardVideoListener listener) {
    }

    /**
     * Passes rewardVideoVerified as read at run time, not at scheduling time.
     */
    public void run() {
        YmBridgeApi.config.getAdCallbackListener().onReward(YmBridgeApi.rewardVideoVerified);
        this.cancel();
    }
}
