package com.dalnezo.ad;

/**
 * Destroys the controller's defaultBannerAd. That field must be non-null when this runs.
 */
class DestroyDefaultBannerTask implements Runnable {
    final VivoAdApi controller;

    DestroyDefaultBannerTask(VivoAdApi vivoAdApi) {
        this.controller = vivoAdApi;
    }

    @Override
    public void run() {
        this.controller.defaultBannerAd.destroy();
    }
}
