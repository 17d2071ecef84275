/*
 * Runnable that closes the template interstitial VivoAdApi holds, so the close can be posted to a
 * thread or handler.
 */
package com.dalnezo.ad;

/**
 * Closes the native template interstitial. nativeTplInterstitialAd must be set when this runs.
 */
class CloseTplInterstitialTask implements Runnable {
    final VivoAdApi api;

    CloseTplInterstitialTask(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // The field is read when the task runs, so it closes whichever ad is held then.
        this.api.nativeTplInterstitialAd.closeAd();
    }
}
