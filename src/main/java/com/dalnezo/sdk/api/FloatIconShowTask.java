/*
 * Runnable that asks the owner to show the float icon ad once, with no repost.
 */
package com.dalnezo.sdk.api;

/**
 * 浮标广告展示任务
 */
class FloatIconShowTask implements Runnable {
    final YmBridgeApi owner;

    FloatIconShowTask(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showFloatIconAd();
    }
}
