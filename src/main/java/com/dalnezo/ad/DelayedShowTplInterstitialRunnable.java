package com.dalnezo.ad;

class DelayedShowTplInterstitialRunnable implements Runnable {
    final DelayedShowTplInterstitialTask task;

    DelayedShowTplInterstitialRunnable(DelayedShowTplInterstitialTask task) {
        this.task = task;
    }

    public void run() {
        // Reloads nativeTplInterstitialAd. Any exception, including one from a null ad, is printed
        // and swallowed.
        try {
            this.task.adView.nativeTplInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
