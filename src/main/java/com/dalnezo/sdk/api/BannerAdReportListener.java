/*
 * Keeps the shared static defaultBannerReady flag in step with the default template banner. Ready
 * sets the flag, and failure and close clear it. A show hides the self-rendered feed banner and
 * reports banner_show, a click reports banner_click and all_ad_click, and a close also asks the
 * owner to reschedule its load timers.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.IBannerAdListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * 横幅 默认模板广告回调
 */
class BannerAdReportListener implements IBannerAdListener {

    final YmBridgeApi owner;

    BannerAdReportListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "BannerAd onAdShow");
        // 隐藏自渲染横幅并上报展示
        YmSdkApi.hideNativeFeedBannerAd(YmBridgeApi.activity);
        AdTracker.getInstance().reportEvent("banner_show");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        LogUtil.e("LegendSdk1", "BannerAd onAdFailed code=" + code + ", msg=" + msg);
        // A failed load leaves no ready banner, so the flag goes back to false; nothing here
        // retries the load.
        YmBridgeApi.defaultBannerReady = false;
    }

    @Override
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "BannerAd onAdReady");
        // 广告准备好，更新状态
        YmBridgeApi.defaultBannerReady = true;
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "BannerAd onAdClick");
        // 横幅广告点击上报
        AdTracker.getInstance().reportEvent("banner_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    @Override
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "BannerAd onAdClose");
        // 横幅广告关闭，重置就绪状态
        YmBridgeApi.defaultBannerReady = false;
        // The flag is cleared before scheduleLoadTimers runs, so whatever those timers reach sees
        // no ready banner until onAdReady fires again.
        owner.scheduleLoadTimers();
    }

}
