/*
 * Runnable that closes the template interstitial held by the listener's api; any exception from
 * closeAd is printed and swallowed, so run never throws.
 */
package com.dalnezo.sdk.api;

class NativeTplCloseOnClickTask implements Runnable {
    final NativeTplInterstitialAdListener listener;

    NativeTplCloseOnClickTask(NativeTplInterstitialAdListener listener) {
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
