/*
 * Receives native feed interstitial callbacks and keeps YmBridgeApi.nativeFeeInterstitialReady in
 * step with them: it is true after a load and false after a close or a failed load. A close also
 * starts the next load through the bridge. Each show stores the current time under
 * interstitial_show_time_millis in SettingSp, and show and click events go to AdTracker.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.INativeFeedInterstitialAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

import java.util.Timer;

class FeedInterstitialListener implements INativeFeedInterstitialAdListener {
    final YmBridgeApi bridgeApi;

    FeedInterstitialListener(YmBridgeApi api) {
        this.bridgeApi = api;
    }

    /**
     * 广告加载成功的回调
     */
    public void onADLoaded() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed onADLoaded");
        YmBridgeApi.nativeFeeInterstitialReady = true;
    }

    /**
     * 广告被点击
     */
    public void onClick() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed onClick");

        AdTracker.getInstance().reportEvent("interstitial_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    /**
     * 广告关闭的回调接口
     */
    public void onClose() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed onClose");
        YmBridgeApi.nativeFeeInterstitialReady = false;
        bridgeApi.loadNativeInterstitialFeed();
    }

    /**
     * 广告弹出的回调
     */
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed onAdShow");
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis());

        // When rewardInterstitialFlag is set, FeedInterstitialRewardTask runs on a new Timer
        // thread 300 ms after the show. It reports the reward to the game and then clears the
        // flag.
        if (YmBridgeApi.rewardInterstitialFlag) {
            new Timer().schedule(new FeedInterstitialRewardTask(this), 300);
        }

        AdTracker.getInstance().reportEvent("interstitial_show");
    }

    /**
     * 请求广告数据失败的回调
     */
    public void onNoAD(int errorCode, String errorMsg) {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeFeed onNoAD errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        YmBridgeApi.nativeFeeInterstitialReady = false;
    }
}
