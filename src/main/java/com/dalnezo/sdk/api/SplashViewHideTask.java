package com.dalnezo.sdk.api;

import android.view.View;

import com.dalnezo.common.utils.SettingSp;

/**
 * YmSdk 之 Splash 全屏开屏广告隐藏任务
 */
class SplashViewHideTask implements Runnable {

    final YmBridgeApi bridgeApi;

    SplashViewHideTask(YmBridgeApi bridgeApi) {
        this.bridgeApi = bridgeApi;
    }

    @Override
    public void run() {
        // This needs splashView and splashContainer, both set by SplashViewShowTask. The reference
        // is nulled below, so a second run would fail.
        bridgeApi.splashView.setVisibility(View.GONE);
        bridgeApi.splashContainer.removeView(bridgeApi.splashView);
        bridgeApi.splashContainer.setVisibility(View.GONE);
        bridgeApi.splashView = null;
        // The close time is stamped last, after the view is detached.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
    }
}
