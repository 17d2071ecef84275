/*
 * One-shot TimerTask queued by BannerRefreshTask. It shows a banner through the owner's strategy
 * at YmBridgeApi's current bannerPosition and bannerHeight, then cancels itself.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.common.utils.LogUtil;

import java.util.TimerTask;

/**
 * Banner刷新定时器TimerTask
 */
class BannerShowTimerTask extends TimerTask {
    final BannerRefreshTask owner;

    BannerShowTimerTask(BannerRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtil.i("LegendSdk1", "BannerAd Sdk Show RefreshTime=" + owner.intervalMs + "s");
        owner.owner.showBannerByStrategy(YmBridgeApi.bannerPosition, YmBridgeApi.bannerHeight);
        this.cancel();
    }
}
