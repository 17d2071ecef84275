package com.dalnezo.ad;

import android.app.Activity;

import com.dalnezo.ad.vivo.INativeTplBannerAdListener;
import com.dalnezo.ad.vivo.NativeTplBannerAd;

import java.util.List;

class RandomTplBannerLoader implements Runnable {
    final VivoAdApi adView;
    final List bannerIds;
    final Activity activity;
    final INativeTplBannerAdListener listener;

    RandomTplBannerLoader(VivoAdApi adView, List bannerIds, Activity activity, INativeTplBannerAdListener listener) {
        this.adView = adView;
        this.bannerIds = bannerIds;
        this.activity = activity;
        this.listener = listener;
    }

    public void run() {
        try {
            // Math.random is in [0, 1), so the index falls in 0..size-1. For example, 0.74 with 3
            // ids gives index 2. An empty list throws on get, the exception is caught, and no
            // banner loads.
            double random = Math.random();
            int size = this.bannerIds.size();
            double sizeValue = size;
            Double.isNaN(sizeValue);
            int index = (int)(random * sizeValue);
            String bannerId = (String)this.bannerIds.get(index);
            // Replaces the banner held by adView before loading.
            this.adView.nativeTplBannerAd = new NativeTplBannerAd(this.activity, bannerId, 1, 80, this.listener);
            if (this.adView.nativeTplBannerAd != null) {
                this.adView.nativeTplBannerAd.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
