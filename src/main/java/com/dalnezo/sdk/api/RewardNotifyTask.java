package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * 将激励视频的奖励结果回调给游戏
 */
class RewardNotifyTask extends TimerTask {
    RewardNotifyTask(YmBridgeApi api) {
    }

    /**
     * Reports rewardVideoVerified as it stands when the timer fires to the game's ad callback.
     */
    public void run() {
        YmBridgeApi.config.getAdCallbackListener().onReward(YmBridgeApi.rewardVideoVerified);
        this.cancel();
    }
}
