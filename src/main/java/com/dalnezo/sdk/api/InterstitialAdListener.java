/*
 * Keeps YmBridgeApi's defaultInterstitialReady flag in step with the template interstitial. Ready
 * sets the flag, failure and close clear it, and close also starts a fresh load. A show stores the
 * time under interstitial_show_time_millis and reports interstitial_show, and it queues an
 * InterstitialRewardTask when rewardInterstitialFlag is set.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdTracker;
import com.dalnezo.ad.vivo.IInterstitialAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

import java.util.Timer;

/**
 * 插屏模板广告回调
 */
class InterstitialAdListener implements IInterstitialAdListener {

    final YmBridgeApi owner;

    InterstitialAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "InterstitialAd Tpl onAdReady");
        YmBridgeApi.defaultInterstitialReady = true;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        LogUtil.e("LegendSdk1", "InterstitialAd Tpl onAdFailed code=" + code + ", msg=" + msg);
        // A failure clears the flag but does not reload; only a close calls loadInterstitialTpl.
        YmBridgeApi.defaultInterstitialReady = false;
    }

    @Override
    public void onAdClosed() {
        LogUtil.i("LegendSdk1", "InterstitialAd Tpl onAdClosed");
        YmBridgeApi.defaultInterstitialReady = false;
        // 关闭后重新加载模板插屏广告
        owner.loadInterstitialTpl();
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "InterstitialAd Tpl onAdClick");
        AdTracker.getInstance().reportEvent("interstitial_click");
        AdTracker.getInstance().reportEvent("all_ad_click");
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "InterstitialAd Tpl onAdShow");
        // The timestamp is written before the reward check and the tracking event, so it is stored
        // on each show, reward or not.
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis());
        /* 插屏作为激励展示时，延时回调奖励 */
        if (YmBridgeApi.rewardInterstitialFlag) {
            // When the interstitial stands in for a reward, the reward fires 300 ms later on a
            // Timer thread. InterstitialRewardTask clears the flag.
            new Timer().schedule(new InterstitialRewardTask(this), 300L);
        }
        AdTracker.getInstance().reportEvent("interstitial_show");
    }
}
