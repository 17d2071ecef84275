package com.dalnezo.ad;

import com.dalnezo.common.utils.MainHandlerManager;

import java.util.TimerTask;

class DelayedShowFeedInterstitialTask extends TimerTask {
    final VivoAdApi adView;

    DelayedShowFeedInterstitialTask(VivoAdApi adView) {
        this.adView = adView;
    }

    /**
     * Hands the reload to the UI thread and cancels itself, so it runs at most once.
     */
    public void run() {
        MainHandlerManager.getInstance().runOnUIThread(new DelayedShowFeedInterstitialRunnable(this));
        this.cancel();
    }
}
