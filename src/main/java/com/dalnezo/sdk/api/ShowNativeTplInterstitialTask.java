/*
 * Runnable posted when the template interstitial is ready; it shows api.tplInterstitialAd and
 * prints, rather than propagates, any exception.
 */
package com.dalnezo.sdk.api;

class ShowNativeTplInterstitialTask implements Runnable {
    final NativeTplInterstitialAdListener listener;

    ShowNativeTplInterstitialTask(NativeTplInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.api.tplInterstitialAd.showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
