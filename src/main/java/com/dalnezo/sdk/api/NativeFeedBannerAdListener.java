package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;

class NativeFeedBannerAdListener implements INativeFeedBannerAdListener {
    final int posX;
    final int posY;
    final YmBridgeSimpleApi api;

    NativeFeedBannerAdListener(YmBridgeSimpleApi api, int x, int y) {
        this.api = api;
        this.posX = x;
        this.posY = y;
    }

    @Override
    public void onADLoaded() {
        api.callbackSender.adCallback("NativeNewFeedBannerAd", 0, "onADLoaded");
        YmBridgeSimpleApi.activity.runOnUiThread(new ShowNativeFeedBannerTask(this));
    }

    @Override
    public void onClick() {
        api.callbackSender.adCallback("NativeNewFeedBannerAd", 0, "onClick");
    }

    @Override
    public void onClose() {
        api.callbackSender.adCallback("NativeNewFeedBannerAd", 0, "onClose");
    }

    @Override
    public void onAdShow() {
        api.callbackSender.adCallback("NativeNewFeedBannerAd", 0, "onAdShow");
    }

    @Override
    public void onNoAD(int i, String message) {
        api.callbackSender.adCallback("NativeNewFeedBannerAd", i, "onNoAD " + message);
    }
}
