package com.dalnezo.ad.vivo;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.dalnezo.ad.YmSplashAdParam;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;

/**
 * Loads one vivo splash ad and hands its view to the listener, which puts it on screen. The ad
 * counts as showing from its onAdShow until it is skipped, times out or fails.
 */
public class VivoSplashAd implements UnifiedVivoSplashAdListener {
    private final Activity activity;
    private final YmSplashAdParam adParam;
    private final IUnifiedSplashAdListener listener;
    private int orientation;
    private UnifiedVivoSplashAd splashAd;
    private boolean splashShowing = false;

    public VivoSplashAd(Activity activity, YmSplashAdParam adParam, IUnifiedSplashAdListener listener) {
        this.activity = activity;
        this.adParam = adParam;
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void loadAd() {
        LogUtil.i("LegendSDK", "SplashAd loadAd adPosId=" + adParam.getAdPosId());
        AdParams.Builder builder = new AdParams.Builder(adParam.getAdPosId());
        // 默认获取广告超时时间。A stored splash_ad_time takes precedence over the one in adParam.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", (int) adParam.getFetchTimeout()));
        // Only an exact portrait value gives portrait. Every other value gives landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            builder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
        }
        splashAd = new UnifiedVivoSplashAd(activity, this, builder.build());
        splashAd.loadAd();
    }

    public boolean isSplashShowing() {
        return splashShowing;
    }

    @Override
    public void onAdShow() {
        splashShowing = true;
        listener.onAdShow();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        splashShowing = false;
        listener.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        listener.onAdReady(view);
    }

    @Override
    public void onAdClick() {
        listener.onAdClick();
    }

    @Override
    public void onAdSkip() {
        splashShowing = false;
        listener.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        splashShowing = false;
        listener.onAdTimeOver();
    }
}
