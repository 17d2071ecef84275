/*
 * Runs on the UI thread, posted by DelayedShowFeedInterstitialTask. It reads the feed interstitial
 * from the api when it runs, so it loads whatever that field holds at that moment.
 */
package com.dalnezo.ad;

class DelayedShowFeedInterstitialRunnable implements Runnable {
    final DelayedShowFeedInterstitialTask task;

    DelayedShowFeedInterstitialRunnable(DelayedShowFeedInterstitialTask task) {
        this.task = task;
    }

    public void run() {
        // Shows nativeFeedInterstitialAd through loadAd. Any exception, including one from a null
        // ad, is printed and swallowed.
        try {
            this.task.api.nativeFeedInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
