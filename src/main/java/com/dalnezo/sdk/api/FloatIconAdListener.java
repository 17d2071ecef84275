/*
 * Handles float icon ad callbacks. Every event is logged, and close and click each ask the owner
 * to show the icon again after a delay.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.IFloatIconAdListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * 浮标广告监听器
 */
class FloatIconAdListener implements IFloatIconAdListener {

    final YmBridgeApi owner;

    FloatIconAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "FloatIconAd onAdClose");
        // After a close, showFloatIconAdDelayed is given 60 000 ms (1000 * 60).
        owner.showFloatIconAdDelayed(1000 * 60);
    }

    @Override
    public void onAdFailed(int code, String msg) {
        // Failures are only logged; no retry is scheduled from here.
        LogUtil.e("LegendSdk1", "[FloatIconAd] onAdFailed: code=" + code + ", message=" + msg);
    }

    @Override
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "[FloatIconAd] onAdReady");
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "[FloatIconAd] onAdClick");
        // A click schedules the next show after 5 000 ms (1000 * 5), far sooner than the 60 000 ms
        // used after a close.
        owner.showFloatIconAdDelayed(1000 * 5);
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "[FloatIconAd] onAdShow");
    }
}
