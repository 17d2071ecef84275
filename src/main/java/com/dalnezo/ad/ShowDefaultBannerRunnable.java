/*
 * Makes the default banner container visible again after HideDefaultBannerTask.
 */
package com.dalnezo.ad;

import android.view.View;

class ShowDefaultBannerRunnable implements Runnable {
    final VivoAdApi api;

    ShowDefaultBannerRunnable(VivoAdApi api) {
        this.api = api;
    }

    /**
     * Touches a view, so it must run on the UI thread.
     */
    public void run() {
        // Reads the layout field at run time, so it shows the container held then.
        this.api.defaultBannerLayout.setVisibility(View.VISIBLE);
    }
}
