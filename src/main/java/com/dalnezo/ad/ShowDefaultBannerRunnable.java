package com.dalnezo.ad;

import android.view.View;

class ShowDefaultBannerRunnable implements Runnable {
    final VivoAdApi adView;

    ShowDefaultBannerRunnable(VivoAdApi adView) {
        this.adView = adView;
    }

    /**
     * Touches a view, so it must run on the UI thread.
     */
    public void run() {
        this.adView.defaultBannerLayout.setVisibility(View.VISIBLE);
    }
}
