/*
 * Delays the feed interstitial. The timer thread only posts the work, and the ad is touched on the
 * UI thread.
 */
package com.dalnezo.ad;

import com.dalnezo.common.utils.MainHandlerManager;

import java.util.TimerTask;

class DelayedShowFeedInterstitialTask extends TimerTask {
    /**
     * Kept so the posted runnable can reach the ad through the task.
     */
    final VivoAdApi api;

    DelayedShowFeedInterstitialTask(VivoAdApi api) {
        this.api = api;
    }

    /**
     * Hands the show to the UI thread and cancels itself, so it runs at most once.
     */
    public void run() {
        MainHandlerManager.getInstance().runOnUIThread(new DelayedShowFeedInterstitialRunnable(this));
        this.cancel();
    }
}
