/*
 * Bridges video interstitial callbacks to the app's IVideoInterstitialAdListener. Show, failure,
 * click and close are logged through EventLogManager under VIDEO_INSERT with the ad position id,
 * while ready is forwarded without logging. Click and close also store the current time under
 * splash_close_time_millis, the same key the reward-video adapter writes.
 */
package com.dalnezo.ad;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.dalnezo.ad.vivo.IVideoInterstitialAdListener;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.core.EventLogManager;

class VideoInterstitialListenerAdapter implements UnifiedVivoInterstitialAdListener {
    final VivoAdApi api;
    final IVideoInterstitialAdListener listener;
    final String adPosId;

    VideoInterstitialListenerAdapter(VivoAdApi api, IVideoInterstitialAdListener listener, String adPosId) {
        this.api = api;
        this.listener = listener;
        this.adPosId = adPosId;
    }

    @Override
    public void onAdReady() {
        this.listener.onAdReady();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // A failure is logged under the SHOW action with the error code and message.
        EventLogManager.getInstance().logAdEvent("VIDEO_INSERT", "SHOW", adPosId, vivoAdError.getCode(), vivoAdError.getMsg());
        this.listener.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onAdClick() {
        // The time is stored before logging and forwarding, as milliseconds from
        // System.currentTimeMillis. Each click or close overwrites the previous value, whichever
        // adapter wrote it.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        EventLogManager.getInstance().logAdEvent("VIDEO_INSERT", "CLICK", adPosId, 0, "");
        this.listener.onAdClick();
    }

    @Override
    public void onAdShow() {
        EventLogManager.getInstance().logAdEvent("VIDEO_INSERT", "SHOW", adPosId, 0, "");
        this.listener.onAdShow();
    }

    @Override
    public void onAdClose() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        EventLogManager.getInstance().logAdEvent("VIDEO_INSERT", "CLOSE", adPosId, 0, "");
        this.listener.onAdClose();
    }
}
