/*
 * Runnable that shows api.nativeBannerAd with the gravity and dp height stored in
 * NativeFeedBannerAdListener; any exception is printed and not rethrown.
 */
package com.dalnezo.sdk.api;

class ShowNativeFeedBannerTask implements Runnable {
    final NativeFeedBannerAdListener listener;

    ShowNativeFeedBannerTask(NativeFeedBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.api.nativeBannerAd.showAd(listener.gravity, listener.heightDp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
