/*
 * One-shot TimerTask that shows a banner by the owner's strategy, reading bannerPosition and
 * bannerHeight when it fires, then cancels itself.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * 延时广告展示任务
 */
class DelayedBannerShowTask extends TimerTask {

    final YmBridgeApi owner;

    DelayedBannerShowTask(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showBannerByStrategy(YmBridgeApi.bannerPosition, YmBridgeApi.bannerHeight);
        this.cancel();
    }
}
