package com.dalnezo.ad;

import android.view.View;

/**
 * Hides the banner container with INVISIBLE, so it keeps its layout space, unlike GONE.
 */
class HideDefaultBannerTask implements Runnable {
    final VivoAdApi controller;

    HideDefaultBannerTask(VivoAdApi vivoAdApi) {
        this.controller = vivoAdApi;
    }

    @Override
    public void run() {
        this.controller.defaultBannerLayout.setVisibility(View.INVISIBLE);
    }
}
