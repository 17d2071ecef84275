/*
 * Reports restart splash ad events to api.apiListener under the tag RestartSplashAd. It calls
 * api.hideSplashContainer on every ending event: failure, click, skip and time over. A ready view
 * is handed to SimpleSplashViewShowTask on the UI thread.
 */
package com.dalnezo.sdk.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

class RestartSplashAdListener implements UnifiedVivoSplashAdListener {
    final YmBridgeSimpleApi api;

    RestartSplashAdListener(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("RestartSplashAd", 0, "onAdShow");
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        api.apiListener.adCallback("RestartSplashAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());

        // Hidden on failure too, so the container does not stay up after a failed load.
        api.hideSplashContainer();

        // 如果开屏广告初始化的时候出错，需要进行一次初始化
        if (vivoAdError.getCode() == 402111) {
            YmSdkApi.initChannelAdSdk(YmBridgeSimpleApi.activity.getApplication());
        }
    }

    @Override
    public void onAdReady(@NonNull View view) {
        api.apiListener.adCallback("RestartSplashAd", 0, "onAdReady");

        // A null view skips showing, and the container is not hidden in that case.
        if(view != null){
            YmBridgeSimpleApi.activity.runOnUiThread(new SimpleSplashViewShowTask(this, view));
        }
    }

    @Override
    public void onAdClick() {
        api.apiListener.adCallback("RestartSplashAd", 0, "onAdClick");
        api.hideSplashContainer();
    }

    @Override
    public void onAdSkip() {
        api.apiListener.adCallback("RestartSplashAd", 0, "onAdSkip");
        api.hideSplashContainer();
    }

    @Override
    public void onAdTimeOver() {
        api.apiListener.adCallback("RestartSplashAd", 0, "onAdTimeOver");
        api.hideSplashContainer();
    }
}
