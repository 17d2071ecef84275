/*
 * One-shot TimerTask that starts the owner's ad loads in a fixed order: the default banner, then
 * the template, native and video interstitials and the native banner, then the reward video, and
 * last the splash init.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * 延时广告加载任务
 */
class DelayedInitAllTask extends TimerTask {

    final YmBridgeApi owner;

    DelayedInitAllTask(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        /* 加载横幅默认模板广告 */
        owner.loadDefaultBanner();

        /* 加载默认插屏模板广告 */
        owner.loadInterstitialTpl();

        /* 加载自渲染横幅广告 */
        owner.loadNativeBannerFeed();

        /* 加载自渲染插屏广告 */
        owner.loadNativeInterstitialFeed();

        /* 加载自渲染插屏模板广告 */
        owner.loadNativeInterstitialTpl();

        /* 加载默认插屏视频广告 */
        owner.loadInterstitialVideo();

        /* 加载激励广告 */
        owner.loadRewardVideo();

        /* 初始化开屏广告 */
        owner.initSplashAd();

        // Cancelling after the loads keeps the timer from running this batch again.
        this.cancel();
    }
}
