/*
 * Self-repeating Runnable that shows the float icon ad and reposts itself on the owner's
 * floatIconHandler every 60 000 ms.
 */
package com.dalnezo.sdk.api;

/**
 * 浮标广告刷新任务
 */
class FloatIconRefreshTask implements Runnable {
    final YmBridgeApi owner;

    FloatIconRefreshTask(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.showFloatIconAd();
            // If showFloatIconAd throws, this repost is skipped and the cycle stops.
            owner.floatIconHandler.postDelayed(this, 1000 * 60);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
