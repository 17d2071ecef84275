/*
 * Picks one template banner position id at random from the list. It builds a portrait,
 * bottom-aligned NativeTplBannerAd, stores it on the api in place of the previous one and loads
 * it. Each run may pick a different id, so repeated runs rotate through the list.
 */
package com.dalnezo.ad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;

import com.dalnezo.ad.vivo.INativeTplBannerAdListener;
import com.dalnezo.ad.vivo.NativeTplBannerAd;

import java.util.List;

class RandomTplBannerLoader implements Runnable {
    final VivoAdApi api;
    /**
     * Kept by reference, so changes the caller makes before the task runs affect which id is
     * picked.
     */
    final List<String> bannerIds;
    final Activity activity;
    final INativeTplBannerAdListener listener;

    RandomTplBannerLoader(VivoAdApi api, List<String> bannerIds, Activity activity, INativeTplBannerAdListener listener) {
        this.api = api;
        this.bannerIds = bannerIds;
        this.activity = activity;
        this.listener = listener;
    }

    public void run() {
        try {
            // Math.random is in [0, 1), so the index falls in 0..size-1. For example, 0.74 with 3
            // ids gives index 2. An empty list throws on get, the exception is caught, and no
            // banner loads.
            int index = (int) (Math.random() * this.bannerIds.size());
            String bannerId = this.bannerIds.get(index);
            // Replaces the banner held by api before loading.
            this.api.nativeTplBannerAd = new NativeTplBannerAd(this.activity, bannerId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, Gravity.BOTTOM, this.listener);
            if (this.api.nativeTplBannerAd != null) {
                this.api.nativeTplBannerAd.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
