/*
 * Reacts to splash ad events for YmBridgeApi. Ready keeps the ad view in the owner's splashView
 * for a later show. Show and ready both store the time under splash_close_time_millis, and show
 * also sets the static splashLoading flag. Skip and time-over both reset the owner's splash
 * loading state and then call initSplashAd, so a new splash is requested after each one ends.
 */
package com.dalnezo.sdk.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.IUnifiedSplashAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

/**
 * 全屏/开屏广告监听
 */
class SplashAdListener implements IUnifiedSplashAdListener {
    final YmBridgeApi owner;

    SplashAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "SplashAd onAdShow");
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        YmBridgeApi.splashLoading = true;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        // A failure is only logged; no reload starts, so splashView keeps whatever it held before.
        LogUtil.e("LegendSdk1", "SplashAd onAdFailed errorCode=" + code + ", errorMsg=" + msg);
    }


    @Override
    public void onAdReady(@NonNull View view) {
        LogUtil.i("LegendSdk1", "SplashAd onAdReady");
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        // 保存开屏广告视图，供后续展示
        owner.splashView = view;
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "SplashAd onAdClick");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }


    @Override
    public void onAdSkip() {
        LogUtil.i("LegendSdk1", "SplashAd onAdSkip");
        // 关闭广告后加载
        owner.resetSplashLoading();
        owner.initSplashAd();
    }

    @Override
    public void onAdTimeOver() {
        LogUtil.i("LegendSdk1", "SplashAd onAdTimeOver");
        // 关闭广告后加载
        owner.resetSplashLoading();
        owner.initSplashAd();
    }
}
