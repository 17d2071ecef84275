/*
 * Relays video interstitial callbacks from the vivo unified SDK to the bridge's apiListener under
 * the VideoInterstitialAd tag, and plays the ad as soon as it reports ready. Click and close also
 * store the current time under splash_close_time_millis.
 */
package com.dalnezo.sdk.api;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.dalnezo.common.utils.SettingSp;

/**
 * 视频插屏回调
 */
class SimpleVideoInterstitialAdListener implements UnifiedVivoInterstitialAdListener {
    final YmBridgeSimpleApi bridge;

    SimpleVideoInterstitialAdListener(YmBridgeSimpleApi bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAdReady() {
        // ready 后立即展示
        bridge.apiListener.adCallback("VideoInterstitialAd", 0, "onAdReady");
        // The show is posted through runOnUiThread on the static activity, so that activity must
        // be non-null when the ready event arrives.
        YmBridgeSimpleApi.activity.runOnUiThread(new ShowVideoInterstitialTask(this));
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Failures forward the vivo error code and message; nothing here retries the load.
        bridge.apiListener.adCallback("VideoInterstitialAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());
    }

    @Override
    public void onAdClick() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("VideoInterstitialAd", 0, "onAdClick");
    }

    @Override
    public void onAdShow() {
        bridge.apiListener.adCallback("VideoInterstitialAd", 0, "onAdShow");
    }

    @Override
    public void onAdClose() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        bridge.apiListener.adCallback("VideoInterstitialAd", 0, "onAdClose");
    }
}
