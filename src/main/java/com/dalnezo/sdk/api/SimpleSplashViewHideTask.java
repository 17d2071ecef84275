/*
 * Runnable that hides the bridge's splash container, detaches it from its parent, drops the
 * reference and records the time under splash_close_time_millis.
 */
package com.dalnezo.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.common.utils.SettingSp;

/**
 * YmSdk 之 Splash 全屏开屏广告隐藏任务
 */
class SimpleSplashViewHideTask implements Runnable {

    final YmBridgeSimpleApi bridgeApi;

    SimpleSplashViewHideTask(YmBridgeSimpleApi bridgeApi) {
        this.bridgeApi = bridgeApi;
    }

    @Override
    public void run() {
        bridgeApi.splashContainer.setVisibility(View.GONE);
        ((ViewGroup) bridgeApi.splashContainer.getParent()).removeView(bridgeApi.splashContainer);
        // The container must still have a parent when this runs, since getParent is cast and used
        // directly; afterwards the reference is null.
        bridgeApi.splashContainer = null;
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
    }
}
