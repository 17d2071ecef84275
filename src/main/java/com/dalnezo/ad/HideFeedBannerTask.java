/*
 * Hides the feed banner that the api holds when the task runs.
 */
package com.dalnezo.ad;

/**
 * Runnable wrapper around nativeFeedBannerAd.hide(), so the call can run as a task.
 */
class HideFeedBannerTask implements Runnable {

    final VivoAdApi api;

    HideFeedBannerTask(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        // Throws if nativeFeedBannerAd is null at run time.
        api.nativeFeedBannerAd.hide();
    }
}
