/*
 * Runnable posted from NativeFeedInterstitialAdListener.onADLoaded that shows
 * api.nativeInterstitialAd on the UI thread, printing and swallowing any exception.
 */
package com.dalnezo.sdk.api;

class ShowNativeFeedInterstitialTask implements Runnable {
    final NativeFeedInterstitialAdListener listener;

    ShowNativeFeedInterstitialTask(NativeFeedInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.api.nativeInterstitialAd.showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
