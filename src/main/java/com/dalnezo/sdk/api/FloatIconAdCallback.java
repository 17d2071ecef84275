/*
 * Relays float icon ad events to api.apiListener under the tag FloatIconAd and handles the ad's
 * lifetime. When the ad is ready, SimpleFloatIconShowTask is posted to the UI thread, and on close
 * the ad is destroyed. Failure passes the vivo error code and message, and every other event
 * reports code 0.
 */
package com.dalnezo.sdk.api;

import android.support.annotation.NonNull;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * 浮动图标广告监听
 */
class FloatIconAdCallback implements UnifiedVivoFloatIconAdListener {
    /**
     * Caller's screen position, kept for the show task, which is given this listener.
     */
    final int posX;
    final int posY;
    final YmBridgeSimpleApi api;

    FloatIconAdCallback(YmBridgeSimpleApi api,int x, int y) {
        this.api = api;
        this.posX = x;
        this.posY = y;
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("FloatIconAd", 0, "onAdShow");
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        api.apiListener.adCallback("FloatIconAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady() {
        api.apiListener.adCallback("FloatIconAd", 0, "onAdReady");
        // If floatIconAd is null when the ad is ready, showing is skipped and only the callback is
        // sent.
        if(api.floatIconAd != null)
        {
            YmBridgeSimpleApi.activity.runOnUiThread(new SimpleFloatIconShowTask(this));
        }

    }

    @Override
    public void onAdClick() {
        api.apiListener.adCallback("FloatIconAd", 0, "onAdClick");
    }

    @Override
    public void onAdClose() {
        api.apiListener.adCallback("FloatIconAd", 0, "onAdClose");
        // Guarded the same way, so a null floatIconAd is ignored on close.
        if(api.floatIconAd != null) {
            api.floatIconAd.destroy();
        }
    }
}
