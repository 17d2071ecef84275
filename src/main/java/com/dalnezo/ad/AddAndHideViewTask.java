package com.dalnezo.ad;

import android.view.View;
import android.view.ViewGroup;

/**
 * Attaches the shared banner layout to the given container, then hides it until shown. addView
 * throws if the layout already has a parent.
 */
class AddAndHideViewTask implements Runnable {
    final VivoAdApi controller;
    final ViewGroup container;

    AddAndHideViewTask(VivoAdApi vivoAdApi, ViewGroup viewGroup) {
        this.controller = vivoAdApi;
        this.container = viewGroup;
    }

    @Override
    public void run() {
        this.container.addView(this.controller.defaultBannerLayout, this.controller.bannerLayoutParams);
        this.controller.defaultBannerLayout.setVisibility(View.INVISIBLE);
    }
}
