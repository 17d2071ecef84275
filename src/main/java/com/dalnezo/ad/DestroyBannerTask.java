package com.dalnezo.ad;

/**
 * Runnable wrapper around floatIconAd.destroy(), so the call can run as a task.
 */
class DestroyBannerTask implements Runnable {

    final VivoAdApi adManager;

    DestroyBannerTask(VivoAdApi adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.floatIconAd.destroy();
    }
}
