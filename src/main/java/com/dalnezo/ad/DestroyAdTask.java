package com.dalnezo.ad;

/**
 * Destroys the controller's defaultBannerAd. That field must be non-null when this runs.
 */
class DestroyAdTask implements Runnable {
    final VivoAdApi controller;

    DestroyAdTask(VivoAdApi vivoAdApi) {
        this.controller = vivoAdApi;
    }

    @Override
    public void run() {
        this.controller.defaultBannerAd.destroy();
    }
}
