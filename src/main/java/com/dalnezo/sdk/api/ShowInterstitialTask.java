package com.dalnezo.sdk.api;

class ShowInterstitialTask implements Runnable {
    final InterstitialAdListener2 listener;

    ShowInterstitialTask(InterstitialAdListener2 listener) {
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
