package com.dalnezo.ad;

class ReloadUiRunnable implements Runnable {
    final ReloadTimerTask task;

    ReloadUiRunnable(ReloadTimerTask task) {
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
