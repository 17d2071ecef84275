/*
 * Handles native template banner callbacks. A show hides the default banner. A failure falls back
 * to the owner's loadBannerAd, but only while native template is the active rotation strategy. All
 * other events are only logged.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.AdManager;
import com.dalnezo.ad.AdRotationMode;
import com.dalnezo.ad.vivo.INativeTplBannerAdListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * 横幅 原生模板广告回调
 */
class NativeBannerAdListener implements INativeTplBannerAdListener {
    final YmBridgeApi owner;

    NativeBannerAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdReady() {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onAdReady");
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onAdShow");
        YmSdkApi.hideDefaultBannerAd(YmBridgeApi.activity);
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onAdClick");
    }

    @Override
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onAdClose");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onAdFailed code=" + code + ", message=" + msg);
        // The strategy is read from AdManager at the moment of failure; under any other mode the
        // failure is only logged.
        if (AdManager.getInstance().getBannerStrategy() == AdRotationMode.NATIVE_TEMPLATE.getValue()) {
            owner.loadBannerAd();
        }
    }

    @Override
    public void onMediaVideoError(int code, String msg) {
        LogUtil.i("LegendSdk1", "BannerAd NativeTpl onMediaVideoError code=" + code + ", message=" + msg);
    }
}
