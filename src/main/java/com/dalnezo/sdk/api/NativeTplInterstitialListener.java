/*
 * Receives native template interstitial callbacks and keeps two static YmBridgeApi flags in step.
 * Every callback clears nativeTplLoading. nativeTplInterstitialReady is set on ready and cleared
 * on close, failed load or video error. Click, close and video error also hide the ad through the
 * bridge, and only a close starts the next load. A show records its time in SettingSp and, when
 * rewardInterstitialFlag is set, schedules NativeTplRewardTask 300 ms later.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.INativeTplInterstitialAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

import java.util.Timer;

class NativeTplInterstitialListener implements INativeTplInterstitialAdListener {
    final YmBridgeApi bridgeApi;

    NativeTplInterstitialListener(YmBridgeApi api) {
        this.bridgeApi = api;
    }

    /**
     * 广告物料加载完成的回调
     */
    public void onAdReady() {
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = true;
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdReady");
    }

    /**
     * 广告页面弹出的回调
     */
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdShow");
        YmBridgeApi.nativeTplLoading = false;
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis());
        if (YmBridgeApi.rewardInterstitialFlag) {
            new Timer().schedule(new NativeTplRewardTask(this), 300);
        }

        AdTracker.getInstance().reportEvent("interstitial_show");
    }

    /**
     * 广告被点击的回调
     */
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdClick");
        YmBridgeApi.nativeTplLoading = false;
        // A click hides the ad but leaves nativeTplInterstitialReady as it was and does not
        // reload.
        bridgeApi.hideNativeTplInterstitial();

        AdTracker.getInstance().reportEvent("interstitial_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    /**
     * 广告页面即将被关闭的回调，关闭后继续加载
     */
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdClose");
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;
        bridgeApi.hideNativeTplInterstitial();

        // Ready has been cleared and the ad hidden before this load, so the flag only turns true
        // again on a new onAdReady.
        bridgeApi.loadNativeInterstitialTpl();
    }

    /**
     * 请求广告数据失败的回调
     */
    public void onAdFailed(int errorCode, String errorMsg) {
        LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl onAdFailed code=" + errorCode + ", msg=" + errorMsg);
        // A failed load is not retried here, so ready stays false until a later load succeeds.
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;


    }

    /**
     * 播放错误回调
     */
    public void onMediaVideoError(int errorCode, String errorMsg) {
        LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl onMediaVideoError code=" + errorCode + ", msg=" + errorMsg);
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;
        bridgeApi.hideNativeTplInterstitial();
    }
}
