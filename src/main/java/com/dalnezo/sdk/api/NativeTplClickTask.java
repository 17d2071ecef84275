package com.dalnezo.sdk.api;

class NativeTplClickTask implements Runnable {
    final NativeTplInterstitialAdListener listener;

    NativeTplClickTask(NativeTplInterstitialAdListener listener) {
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
