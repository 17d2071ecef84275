/*
 * Runnable that shows api.interstitialAd, reached through SimpleInterstitialAdListener; any
 * exception, including one from a null ad, is printed and swallowed.
 */
package com.dalnezo.sdk.api;

class ShowInterstitialTask implements Runnable {
    final SimpleInterstitialAdListener listener;

    ShowInterstitialTask(SimpleInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.api.interstitialAd.showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
