/*
 * Runnable posted to the UI thread when the template interstitial closes. It calls closeAd on
 * api.tplInterstitialAd and prints any exception, including one from a null ad, instead of
 * propagating it.
 */
package com.dalnezo.sdk.api;

class NativeTplCloseTask implements Runnable {
    final NativeTplInterstitialAdListener listener;

    NativeTplCloseTask(NativeTplInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.api.tplInterstitialAd.closeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
