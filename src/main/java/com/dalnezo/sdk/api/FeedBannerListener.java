/*
 * Receives native feed banner callbacks and mirrors them into the static
 * YmBridgeApi.nativeBannerFeeReady flag, which is set on load and cleared on close or on a failed
 * load. A close also asks the bridge instance passed to the constructor to load a fresh banner. A
 * show hides the default banner through YmSdkApi, and show and click events are reported to
 * AdTracker.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;
import com.dalnezo.common.utils.LogUtil;

class FeedBannerListener implements INativeFeedBannerAdListener {
    final YmBridgeApi bridgeApi;

    FeedBannerListener(YmBridgeApi api) {
        this.bridgeApi = api;
    }

    /**
     * 广告加载成功的回调
     */
    public void onADLoaded() {
        LogUtil.i("LegendSdk1", "BannerAd NativeFeed onADLoaded");
        YmBridgeApi.nativeBannerFeeReady = true;
    }

    /**
     * banner广告点击
     */
    public void onClick() {
        LogUtil.i("LegendSdk1", "BannerAd NativeFeed onClick");

        AdTracker.getInstance().reportEvent("banner_click");
        AdTracker.getInstance().reportEvent("all_ad_click");

    }

    /**
     * banner广告关闭
     */
    public void onClose() {
        LogUtil.i("LegendSdk1", "BannerAd NativeFeed onClose");
        // Ready is cleared before the reload, so the flag stays false until the new load reaches
        // onADLoaded.
        YmBridgeApi.nativeBannerFeeReady = false;
        bridgeApi.loadNativeBannerFeed();
    }

    /**
     * 广告曝光的回调
     */
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "BannerAd NativeFeed onAdShow");
        YmSdkApi.hideDefaultBannerAd(YmBridgeApi.activity);

        AdTracker.getInstance().reportEvent("banner_show");
    }

    /**
     * 请求广告数据失败的回调
     */
    public void onNoAD(int errorCode, String errorMsg) {
        LogUtil.i("LegendSdk1", "BannerAd NativeFeed onNoAD errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        YmBridgeApi.nativeBannerFeeReady = false;
    }
}
