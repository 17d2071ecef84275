/*
 * Adds the shared defaultBannerLayout to a container using the shared bannerLayoutParams. It then
 * hides the layout with INVISIBLE, so the layout keeps its space but draws nothing.
 */
package com.dalnezo.ad;

import android.view.View;
import android.view.ViewGroup;

class AddAndHideViewTask implements Runnable {
    final VivoAdApi api;
    final ViewGroup container;

    AddAndHideViewTask(VivoAdApi api, ViewGroup container) {
        this.api = api;
        this.container = container;
    }

    @Override
    public void run() {
        this.container.addView(this.api.defaultBannerLayout, this.api.bannerLayoutParams);
        this.api.defaultBannerLayout.setVisibility(View.INVISIBLE);
    }
}
