/*
 * Template interstitial listener that reloads after failures. Each onAdFailed advances the static
 * YmBridgeApi.sequenceIndex and sequenceErrorCount, and it loads again while the error count stays
 * below maxRetries. Show and click reset only the error count, while close and video error reset
 * both counters, so the next run of failures starts from zero. The ready, loading and show-time
 * handling match the plain template listener, and NativeTplRetryRewardTask grants the armed
 * reward.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.INativeTplInterstitialAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

import java.util.Timer;

class NativeTplInterstitialRetryListener implements INativeTplInterstitialAdListener {
    final YmBridgeApi bridgeApi;
    /**
     * Limit on failures counted since the last reset. A value of 1 or less means no failure ever
     * reloads, because the count is at least 1 when it is compared.
     */
    private final int maxRetries;

    NativeTplInterstitialRetryListener(YmBridgeApi api, int maxRetries) {
        this.bridgeApi = api;
        this.maxRetries = maxRetries;
    }

    /**
     * 广告物料加载完成的回调
     */
    public void onAdReady() {
        YmBridgeApi.nativeTplInterstitialReady = true;
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdReady");
    }

    /**
     * 广告页面弹出的回调
     */
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdShow");
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.sequenceErrorCount = 0;  // 广告显示，重置错误计数
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis());
        if (YmBridgeApi.rewardInterstitialFlag) {
            new Timer().schedule(new NativeTplRetryRewardTask(this), 300);
        }

        AdTracker.getInstance().reportEvent("interstitial_show");
    }

    /**
     * 广告被点击的回调
     */
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdClick");
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.sequenceErrorCount = 0;  // 广告点击，重置错误计数
        // A click hides the ad and clears the error count, but it keeps sequenceIndex and the
        // ready flag unchanged.
        bridgeApi.hideNativeTplInterstitial();

        AdTracker.getInstance().reportEvent("interstitial_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    /**
     * 广告页面即将被关闭的回调
     */
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "InterstitialAd NativeTpl onAdClose");
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;
        // 广告完全关闭，重置顺序索引
        YmBridgeApi.sequenceIndex = 0;
        YmBridgeApi.sequenceErrorCount = 0;  // 重置错误计数
        bridgeApi.hideNativeTplInterstitial();

        // 广告关闭后，继续加载
        bridgeApi.loadNativeInterstitialTpl();
    }

    /**
     * 请求广告数据失败的回调
     */
    public void onAdFailed(int errorCode, String errorMsg) {
        LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl onAdFailed code=" + errorCode + ", msg=" + errorMsg);
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;

        // 错误时移到下一个广告位，超过最大重试次数后不再加载
        YmBridgeApi.sequenceIndex++;
        YmBridgeApi.sequenceErrorCount++;
        // With maxRetries 3, the first two failures give counts 1 and 2 and each reloads. The
        // third gives 3 and stops, leaving sequenceIndex three higher than it was before.
        if (YmBridgeApi.sequenceErrorCount < maxRetries) {
            bridgeApi.loadNativeInterstitialTpl();
        }
    }

    /**
     * 播放错误回调
     */
    public void onMediaVideoError(int errorCode, String errorMsg) {
        LogUtil.e("LegendSdk1", "InterstitialAd NativeTpl onMediaVideoError code=" + errorCode + ", msg=" + errorMsg);
        // A video error resets both counters but, unlike a close, does not load again.
        YmBridgeApi.sequenceIndex = 0;
        YmBridgeApi.sequenceErrorCount = 0;
        YmBridgeApi.nativeTplLoading = false;
        YmBridgeApi.nativeTplInterstitialReady = false;
        bridgeApi.hideNativeTplInterstitial();
    }
}
