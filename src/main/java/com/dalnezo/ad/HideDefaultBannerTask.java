/*
 * Runnable that hides the default banner container while keeping the banner itself.
 */
package com.dalnezo.ad;

import android.view.View;

/**
 * Hides the banner container with INVISIBLE, so it keeps its layout space, unlike GONE.
 */
class HideDefaultBannerTask implements Runnable {
    final VivoAdApi api;

    HideDefaultBannerTask(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // Touches a view, so it must run on the UI thread.
        this.api.defaultBannerLayout.setVisibility(View.INVISIBLE);
    }
}
