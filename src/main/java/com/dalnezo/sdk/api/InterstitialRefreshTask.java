package com.dalnezo.sdk.api;

import com.dalnezo.common.utils.LogUtil;

/**
 * 插屏广告刷新任务
 */
class InterstitialRefreshTask implements Runnable {
    final YmBridgeApi owner;
    final int intervalMs;

    InterstitialRefreshTask(YmBridgeApi owner, int intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        try {
            // 插屏和开屏都未展示时才展示插屏
            if (!YmSdkApi.isInsertShowing() && !YmSdkApi.isSplashShowing()) {
                LogUtil.i("LegendSdk1", "InterstitialAd Sdk Show RefreshTime=" + intervalMs + "s");
                // 多次插屏广告展示
                owner.showMultiTypeInsertAd();
            }
            // The task reposts every intervalMs ms whether or not an ad was shown. An exception
            // before this line ends the cycle.
            owner.cronHandler.postDelayed(this, intervalMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
