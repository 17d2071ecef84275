/*
 * Runnable that destroys the api's current bannerAd, which must be non-null when it runs.
 */
package com.dalnezo.sdk.api;

class DestroyBannerTask implements Runnable {
    final YmBridgeSimpleApi api;

    DestroyBannerTask(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.bannerAd.destroy();
    }
}
