/*
 * Forwards every interstitial event of the simple bridge to the game's listener as adType
 * "InterstitialAd", with code 0 except on failure, where the SDK's code and message are passed on.
 */
package com.dalnezo.sdk.api;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

class SimpleInterstitialAdListener implements UnifiedVivoInterstitialAdListener {
    final YmBridgeSimpleApi api;

    SimpleInterstitialAdListener(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("InterstitialAd", 0, "onAdShow");
    }

    @Override
    public void onAdClose() {
        api.apiListener.adCallback("InterstitialAd", 0, "onAdClose");
    }

    @Override
    public void onAdReady() {
        api.apiListener.adCallback("InterstitialAd", 0, "onAdReady");

        // The ad is shown as soon as it is ready, on the UI thread, without waiting for a separate
        // show call.
        YmBridgeSimpleApi.activity.runOnUiThread(new ShowInterstitialTask(this));
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        api.apiListener.adCallback("InterstitialAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());

        // Drops the failed ad so the api no longer holds a reference to it.
        api.interstitialAd = null;
    }

    @Override
    public void onAdClick() {
        api.apiListener.adCallback("InterstitialAd", 0, "onAdClick");
    }
}
