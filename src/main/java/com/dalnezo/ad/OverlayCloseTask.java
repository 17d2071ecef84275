package com.dalnezo.ad;

/**
 * Closes the native template interstitial. nativeTplInterstitialAd must be set when this runs.
 */
class OverlayCloseTask implements Runnable {
    final VivoAdApi controller;

    OverlayCloseTask(VivoAdApi vivoAdApi) {
        this.controller = vivoAdApi;
    }

    @Override
    public void run() {
        this.controller.nativeTplInterstitialAd.closeAd();
    }
}
