/*
 * Puts a ready banner view into the shared banner layout, replacing whatever banner was there
 * before.
 */
package com.dalnezo.ad;

import android.view.Gravity;
import android.view.View;

class BannerViewAttachTask implements Runnable {
    final View view;
    final BannerAdListenerAdapter bannerListener;

    BannerViewAttachTask(BannerAdListenerAdapter adapter, View view) {
        this.bannerListener = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        // The shared layout params are changed for every banner.
        this.bannerListener.api.bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | this.bannerListener.gravity;
        // Clearing first leaves exactly one banner in the layout after each run. For example, with
        // gravity Gravity.BOTTOM the new view sits bottom-centre and the old one is gone.
        this.bannerListener.api.defaultBannerLayout.removeAllViews();
        this.bannerListener.api.defaultBannerLayout.addView(this.view, this.bannerListener.api.bannerLayoutParams);
    }
}
