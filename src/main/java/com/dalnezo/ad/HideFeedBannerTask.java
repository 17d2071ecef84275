package com.dalnezo.ad;

/**
 * Runnable wrapper around nativeFeedBannerAd.hide(), so the call can run as a task.
 */
class HideFeedBannerTask implements Runnable {

    final VivoAdApi adManager;

    HideFeedBannerTask(VivoAdApi adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.nativeFeedBannerAd.hide();
    }
}
