/*
 * Tracks the video interstitial for YmBridgeApi. Ready sets the shared videoInterstitialReady
 * flag, show reports interstitial_show, click reports interstitial_click and all_ad_click, and
 * close asks the owner for a new load.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.IVideoInterstitialAdListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * 视频插屏广告回调
 */
class VideoInterstitialAdListener implements IVideoInterstitialAdListener {
    final YmBridgeApi owner;

    VideoInterstitialAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video onAdReady");
        // 视频广告准备好，可以展示
        YmBridgeApi.videoInterstitialReady = true;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        // A failure leaves videoInterstitialReady unchanged and requests no reload.
        LogUtil.e("LegendSdk1", "InterstitialAd Video onAdFailed:" + code + ", msg" + msg);
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video onAdClick");
        // These are the same events the template interstitial reports on a click, so tracking does
        // not tell video clicks from template clicks.
        AdTracker.getInstance().reportEvent("interstitial_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video onAdShow");
        // Shows also reuse interstitial_show, and unlike the template listener no show timestamp
        // is stored.
        AdTracker.getInstance().reportEvent("interstitial_show");
    }

    @Override
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video onAdClose");
        // A close only requests a new load. videoInterstitialReady is left as it was.
        owner.loadInterstitialVideo();
    }
}
