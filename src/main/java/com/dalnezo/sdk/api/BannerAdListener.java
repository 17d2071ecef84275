/*
 * Logs each banner ad callback under the LegendSdk1 tag. Once the ad reports ready, it asks
 * YmSdkApi to show the default banner on the activity held statically by YmBridgeApi.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.IBannerAdListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * 横幅广告回调
 */
class BannerAdListener implements IBannerAdListener {
    final YmBridgeApi owner;

    BannerAdListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        LogUtil.i("LegendSdk1", "BannerAd onAdShow");
    }

    @Override
    public void onAdFailed(int code, String msg) {
        LogUtil.e("LegendSdk1", "BannerAd onAdFailed code=" + code + ", msg=" + msg);
    }

    @Override
    public void onAdReady() {
        // Only this callback acts beyond logging. It shows the banner at once, reading the static
        // YmBridgeApi.activity at the moment the ready event arrives.
        LogUtil.i("LegendSdk1", "BannerAd onAdReady");
        // 广告就绪后展示
        YmSdkApi.showDefaultBanner(YmBridgeApi.activity);
    }

    @Override
    public void onAdClick() {
        LogUtil.i("LegendSdk1", "BannerAd onAdClick");
    }

    @Override
    public void onAdClose() {
        LogUtil.i("LegendSdk1", "BannerAd onAdClose");
    }
}
