package com.dalnezo.ad;

/**
 * Closes the native template interstitial. nativeTplInterstitialAd must be set when this runs.
 */
class CloseTplInterstitialTask implements Runnable {
    final VivoAdApi controller;

    CloseTplInterstitialTask(VivoAdApi vivoAdApi) {
        this.controller = vivoAdApi;
    }

    @Override
    public void run() {
        this.controller.nativeTplInterstitialAd.closeAd();
    }
}
