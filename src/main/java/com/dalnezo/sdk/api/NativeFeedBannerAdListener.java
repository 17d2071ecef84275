/*
 * Reports native feed banner events to api.apiListener under the tag NativeNewFeedBannerAd,
 * passing the vivo code and message only for onNoAD. On load it posts ShowNativeFeedBannerTask to
 * the UI thread, which shows api.nativeBannerAd using the gravity and height stored here.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;

class NativeFeedBannerAdListener implements INativeFeedBannerAdListener {
    final int gravity;
    /**
     * Banner height in dp, passed unchanged to nativeBannerAd.showAd.
     */
    final int heightDp;
    final YmBridgeSimpleApi api;

    NativeFeedBannerAdListener(YmBridgeSimpleApi api, int gravity, int heightDp) {
        this.api = api;
        this.gravity = gravity;
        this.heightDp = heightDp;
    }

    @Override
    public void onADLoaded() {
        api.apiListener.adCallback("NativeNewFeedBannerAd", 0, "onADLoaded");
        YmBridgeSimpleApi.activity.runOnUiThread(new ShowNativeFeedBannerTask(this));
    }

    @Override
    public void onClick() {
        api.apiListener.adCallback("NativeNewFeedBannerAd", 0, "onClick");
    }

    @Override
    public void onClose() {
        api.apiListener.adCallback("NativeNewFeedBannerAd", 0, "onClose");
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("NativeNewFeedBannerAd", 0, "onAdShow");
    }

    @Override
    public void onNoAD(int code, String message) {
        api.apiListener.adCallback("NativeNewFeedBannerAd", code, "onNoAD " + message);
    }
}
