/*
 * Bridges banner ad callbacks to the app's IBannerAdListener. Show, failure, click and close are
 * logged through EventLogManager with the ad position id before each is forwarded. The ready
 * callback also schedules the banner view to be placed into the shared banner layout, using the
 * gravity given here.
 */
package com.dalnezo.ad;

import android.support.annotation.NonNull;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.dalnezo.ad.vivo.IBannerAdListener;
import com.dalnezo.common.utils.MainHandlerManager;
import com.dalnezo.sdk.core.EventLogManager;

class BannerAdListenerAdapter implements UnifiedVivoBannerAdListener {

    final VivoAdApi api;

    final String adPosId;
    final IBannerAdListener listener;
    final int gravity;

    BannerAdListenerAdapter(VivoAdApi api, String adPosId, IBannerAdListener listener, int gravity) {
        this.api = api;
        this.adPosId = adPosId;
        this.listener = listener;
        this.gravity = gravity;
    }

    @Override
    public void onAdShow() {
        EventLogManager.getInstance().logAdEvent("BANNER", "SHOW", adPosId, 0, "");
        this.listener.onAdShow();
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError adError) {
        // A failure is logged under the SHOW action with the error code and message, whereas a
        // real show logs code 0 and an empty message.
        EventLogManager.getInstance().logAdEvent("BANNER", "SHOW", adPosId, adError.getCode(), adError.getMsg());
        this.listener.onAdFailed(adError.getCode(), adError.getMsg());
    }

    @Override
    public void onAdReady(@NonNull View adView) {
        if (adView != null) {
            // The attach task is handed to MainHandlerManager to run on the UI thread, and the
            // listener is told right after. The listener may therefore hear of readiness before
            // the view is in the layout.
            MainHandlerManager.getInstance().runOnUIThread(new BannerViewAttachTask(this, adView));
        }
        this.listener.onAdReady();
    }

    @Override
    public void onAdClick() {
        EventLogManager.getInstance().logAdEvent("BANNER", "CLICK", adPosId, 0, "");
        this.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        EventLogManager.getInstance().logAdEvent("BANNER", "CLOSE", adPosId, 0, "");
        this.listener.onAdClose();
    }
}
