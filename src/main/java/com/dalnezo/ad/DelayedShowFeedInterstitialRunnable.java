package com.dalnezo.ad;

class DelayedShowFeedInterstitialRunnable implements Runnable {
    final DelayedShowFeedInterstitialTask task;

    DelayedShowFeedInterstitialRunnable(DelayedShowFeedInterstitialTask task) {
        this.task = task;
    }

    public void run() {
        // Reloads nativeFeedInterstitialAd. Any exception, including one from a null ad, is
        // printed and swallowed.
        try {
            this.task.adView.nativeFeedInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
