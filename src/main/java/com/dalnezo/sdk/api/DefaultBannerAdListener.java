/*
 * Forwards each vivo unified banner event to api.apiListener under the tag DefaultBannerAd. Every
 * event reports code 0 except onAdFailed, which passes the vivo error code and message. When the
 * ad is ready, the returned view goes to ShowDefaultBannerTask, which is posted to the activity's
 * UI thread because it touches views.
 */
package com.dalnezo.sdk.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

class DefaultBannerAdListener implements UnifiedVivoBannerAdListener {
    /**
     * Caller's gravity, carried here for the show task, which is given this listener.
     */
    final int gravity;
    final YmBridgeSimpleApi api;

    DefaultBannerAdListener(YmBridgeSimpleApi api, int gravity) {
        this.api = api;
        this.gravity = gravity;
    }

    @Override
    public void onAdShow() {
        api.apiListener.adCallback("DefaultBannerAd", 0, "onAdShow");
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        api.apiListener.adCallback("DefaultBannerAd", vivoAdError.getCode(), "onAdFailed " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(@NonNull View view) {
        api.apiListener.adCallback("DefaultBannerAd", 0, "onAdReady");

        // A null view is reported as ready, but nothing is shown.
        if (view != null) {
            YmBridgeSimpleApi.activity.runOnUiThread(new ShowDefaultBannerTask(this, view));
        }
    }

    @Override
    public void onAdClick() {
        api.apiListener.adCallback("DefaultBannerAd", 0, "onAdClick");
    }

    @Override
    public void onAdClose() {
        api.apiListener.adCallback("DefaultBannerAd", 0, "onAdClose");
    }
}
