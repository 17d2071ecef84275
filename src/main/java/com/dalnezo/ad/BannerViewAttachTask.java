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
        this.bannerListener.controller.bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | this.bannerListener.gravity;
        // Clearing first keeps only one banner in the layout.
        this.bannerListener.controller.defaultBannerLayout.removeAllViews();
        this.bannerListener.controller.defaultBannerLayout.addView(this.view, this.bannerListener.controller.bannerLayoutParams);
    }
}
