/*
 * Bridges reward-video callbacks to the app's IRewardVideoAdListener. Show, failure, click and
 * close are logged through EventLogManager under VIDEO with the ad position id, while ready and
 * reward verification are forwarded without logging. Click and close also store the current time
 * under splash_close_time_millis, the same key the video interstitial adapter writes.
 */
package com.dalnezo.ad;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.dalnezo.ad.vivo.IRewardVideoAdListener;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.core.EventLogManager;

class RewardVideoListenerAdapter implements UnifiedVivoRewardVideoAdListener {
    final VivoAdApi api;
    final IRewardVideoAdListener listener;
    final String adPosId;

    RewardVideoListenerAdapter(VivoAdApi api, IRewardVideoAdListener listener, String adPosId) {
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
        EventLogManager.getInstance().logAdEvent("VIDEO", "SHOW", adPosId, vivoAdError.getCode(), vivoAdError.getMsg());
        this.listener.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onAdClick() {
        // The time is stored before logging and forwarding, as milliseconds from
        // System.currentTimeMillis. Each click or close overwrites the value saved before it.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        EventLogManager.getInstance().logAdEvent("VIDEO", "CLICK", adPosId, 0, "");
        this.listener.onAdClick();
    }

    @Override
    public void onAdShow() {
        EventLogManager.getInstance().logAdEvent("VIDEO", "SHOW", adPosId, 0, "");
        this.listener.onAdShow();
    }

    @Override
    public void onAdClose() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        EventLogManager.getInstance().logAdEvent("VIDEO", "CLOSE", adPosId, 0, "");
        this.listener.onAdClose();
    }

    @Override
    public void onRewardVerify() {
        this.listener.onRewardVerify();
    }
}
