/*
 * Wraps hiding the api's native banner ad in a Runnable, so the call can be run later.
 */
package com.dalnezo.sdk.api;

class HideNativeBannerTask implements Runnable {
    final YmBridgeSimpleApi api;

    HideNativeBannerTask(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.nativeBannerAd.hide();
    }
}
