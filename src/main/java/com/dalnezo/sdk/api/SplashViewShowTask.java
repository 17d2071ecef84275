package com.dalnezo.sdk.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalnezo.sdk.channel.vivo.unionads.R;

/**
 * YmSdk 之 Splash 全屏开屏广告展示任务
 */
class SplashViewShowTask implements Runnable {

    final YmBridgeApi bridgeApi;

    SplashViewShowTask(YmBridgeApi bridgeApi) {
        this.bridgeApi = bridgeApi;
    }

    /**
     * This adds views to the activity, so it has to run on the UI thread.
     */
    @Override
    public void run() {
        // A fresh full-screen container is inflated on every run and stored in splashContainer,
        // which SplashViewHideTask later empties and hides. The one from the run before is
        // removed first, so hidden containers don't pile up.
        if (bridgeApi.splashContainer != null && bridgeApi.splashContainer.getParent() != null) {
            ((ViewGroup) bridgeApi.splashContainer.getParent()).removeView(bridgeApi.splashContainer);
        }
        bridgeApi.splashContainer = (ViewGroup) LayoutInflater.from(YmBridgeApi.activity).inflate(R.layout.ym_activity_splash, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        YmBridgeApi.activity.addContentView(bridgeApi.splashContainer, params);
        bridgeApi.splashContainer.setVisibility(View.VISIBLE);
        bridgeApi.splashContainer.removeAllViews();
        //// 将开屏广告添加进容器（在广告回调OnReady中已保存广告视图）
        bridgeApi.splashContainer.addView(bridgeApi.splashView);
        YmBridgeApi.splashLoading = true;
    }
}
