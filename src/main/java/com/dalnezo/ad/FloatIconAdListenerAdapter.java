/*
 * Bridges float-icon ad callbacks to the app's IFloatIconAdListener. Show, failure, click and
 * close are logged through EventLogManager with the ad position id. On ready, the icon is
 * scheduled to show in the stored activity at posX and posY. On close, the ad held by the api is
 * destroyed.
 */
package com.dalnezo.ad;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.dalnezo.ad.vivo.IFloatIconAdListener;
import com.dalnezo.common.utils.MainHandlerManager;
import com.dalnezo.sdk.core.EventLogManager;

class FloatIconAdListenerAdapter implements UnifiedVivoFloatIconAdListener {
    final VivoAdApi api;
    final String adPosId;
    final IFloatIconAdListener listener;
    final Activity activity;
    final int posX;
    final int posY;

    FloatIconAdListenerAdapter(VivoAdApi api, String adPosId, IFloatIconAdListener listener, Activity activity, int posX, int posY) {
        this.api = api;
        this.adPosId = adPosId;
        this.listener = listener;
        this.activity = activity;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public void onAdShow() {
        EventLogManager.getInstance().logAdEvent("FLOAT_ICON", "SHOW", adPosId, 0, "");
        this.listener.onAdShow();
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        // A failure is logged under the SHOW action with the error code and message, whereas a
        // real show logs code 0 and an empty message.
        EventLogManager.getInstance().logAdEvent("FLOAT_ICON", "SHOW", adPosId, vivoAdError.getCode(), vivoAdError.getMsg());
        this.listener.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onAdReady() {
        this.listener.onAdReady();
        // The listener hears of readiness first. The show task is posted only if api.floatIconAd
        // is set at this moment, and the task reads that field again when it runs.
        if (this.api.floatIconAd != null) {
            MainHandlerManager.getInstance().runOnUIThread(new FloatIconShowTask(this));
        }
    }

    @Override
    public void onAdClick() {
        EventLogManager.getInstance().logAdEvent("FLOAT_ICON", "CLICK", adPosId, 0, "");
        this.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        if (this.api.floatIconAd != null) {
            // The ad is destroyed before the close is logged and forwarded. This step is skipped
            // when the field is null.
            this.api.floatIconAd.destroy();
        }
        EventLogManager.getInstance().logAdEvent("FLOAT_ICON", "CLOSE", adPosId, 0, "");
        this.listener.onAdClose();
    }
}
