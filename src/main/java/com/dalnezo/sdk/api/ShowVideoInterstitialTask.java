/*
 * Runnable that plays the bridge's video interstitial on the static activity; unlike
 * ShowRewardVideoTask it catches nothing.
 */
package com.dalnezo.sdk.api;

/**
 * 展示视频插屏广告
 */
class ShowVideoInterstitialTask implements Runnable {

    final SimpleVideoInterstitialAdListener owner;

    ShowVideoInterstitialTask(SimpleVideoInterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 视频广告传入Activity进行广告播放
        owner.bridge.videoInterstitialAd.showVideoAd(YmBridgeSimpleApi.activity);
    }
}
