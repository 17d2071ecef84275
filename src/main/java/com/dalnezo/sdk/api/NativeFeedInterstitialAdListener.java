/*
 * Reports native feed interstitial events to api.apiListener under the tag
 * NativeNewFeedInterstitialAd, with code 0 except for onNoAD. Loading triggers display: onADLoaded
 * posts ShowNativeFeedInterstitialTask to the UI thread, which calls
 * api.nativeInterstitialAd.showAd.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.INativeFeedInterstitialAdListener;

class NativeFeedInterstitialAdListener implements INativeFeedInterstitialAdListener {
    final YmBridgeSimpleApi api;

    NativeFeedInterstitialAdListener(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onADLoaded() {
        api.apiListener.adCallback("NativeNewFeedInterstitialAd", 0, "onADLoaded");

        YmBridgeSimpleApi.activity.runOnUiThread(new ShowNativeFeedInterstitialTask(this));
    }

    @Override
    public void onClick() {
        api.apiListener.adCallback("NativeNewFeedInterstitialAd", 0, "onClick");
    }

    @Override
    public void onClose() {
        api.apiListener.adCallback("NativeNewFeedInterstitialAd", 0, "onClose");
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("NativeNewFeedInterstitialAd", 0, "onAdShow");
    }

    @Override
    public void onNoAD(int code, String message) {
        api.apiListener.adCallback("NativeNewFeedInterstitialAd", code, "onNoAD " + message);
    }
}
