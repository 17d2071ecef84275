/*
 * Destroys the float icon ad that the api holds when the task runs.
 */
package com.dalnezo.ad;

/**
 * Runnable wrapper around floatIconAd.destroy(), so the call can run as a task.
 */
class DestroyFloatIconTask implements Runnable {

    final VivoAdApi api;

    DestroyFloatIconTask(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // Throws if floatIconAd is null at run time.
        api.floatIconAd.destroy();
    }
}
