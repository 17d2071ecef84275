package com.dalnezo.ad;

class ShowFeedBannerRunnable implements Runnable {
    final VivoAdApi adView;
    final int firstValue;
    final int secondValue;

    ShowFeedBannerRunnable(VivoAdApi adView, int firstValue, int secondValue) {
        this.adView = adView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Passes both values to showAd unchanged. Any exception, including one from a null ad, is
     * printed and swallowed.
     */
    public void run() {
        try {
            this.adView.nativeFeedBannerAd.showAd(this.firstValue, this.secondValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
