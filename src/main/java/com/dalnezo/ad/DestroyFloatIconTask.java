package com.dalnezo.ad;

/**
 * Runnable wrapper around floatIconAd.destroy(), so the call can run as a task.
 */
class DestroyFloatIconTask implements Runnable {

    final VivoAdApi adManager;

    DestroyFloatIconTask(VivoAdApi adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.floatIconAd.destroy();
    }
}
