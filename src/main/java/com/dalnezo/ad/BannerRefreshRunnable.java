package com.dalnezo.ad;

class BannerRefreshRunnable implements Runnable {
    final BannerRefreshTask task;

    BannerRefreshRunnable(BannerRefreshTask task) {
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
