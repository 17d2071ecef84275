/*
 * Reports template interstitial events to api.apiListener under the tag NativeTplInterstitialAd
 * and drives display and teardown on the UI thread. onAdReady posts ShowNativeTplInterstitialTask,
 * onAdClose posts NativeTplCloseTask, and a click also posts NativeTplCloseOnClickTask. Failures
 * and video errors pass the vivo code and message.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.INativeTplInterstitialAdListener;

class NativeTplInterstitialAdListener implements INativeTplInterstitialAdListener {
    final YmBridgeSimpleApi api;

    NativeTplInterstitialAdListener(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onAdReady() {
        api.apiListener.adCallback("NativeTplInterstitialAd", 0, "onAdReady");

        YmBridgeSimpleApi.activity.runOnUiThread(new ShowNativeTplInterstitialTask(this));
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("NativeTplInterstitialAd", 0, "onAdShow");
    }

    @Override
    public void onAdClick() {
        // runOnUiThread queues the task when called off the UI thread, so the adCallback below may
        // run before the task does.
        YmBridgeSimpleApi.activity.runOnUiThread(new NativeTplCloseOnClickTask(this));
        api.apiListener.adCallback("NativeTplInterstitialAd", 0, "onAdClick");
    }

    @Override
    public void onAdClose() {
        YmBridgeSimpleApi.activity.runOnUiThread(new NativeTplCloseTask(this));
        api.apiListener.adCallback("NativeTplInterstitialAd", 0, "onAdClose");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        api.apiListener.adCallback("NativeTplInterstitialAd", code, "onAdFailed " + msg);
    }

    @Override
    public void onMediaVideoError(int code, String msg) {
        api.apiListener.adCallback("NativeTplInterstitialAd", code, "onMediaVideoError " + msg);
    }
}
