/*
 * Runnable that destroys the default banner, for posting to a thread or handler.
 */
package com.dalnezo.ad;

/**
 * Destroys api.defaultBannerAd. That field must be non-null when this runs.
 */
class DestroyDefaultBannerTask implements Runnable {
    final VivoAdApi api;

    DestroyDefaultBannerTask(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // Read when the task runs, so it destroys the banner held at that moment.
        this.api.defaultBannerAd.destroy();
    }
}
