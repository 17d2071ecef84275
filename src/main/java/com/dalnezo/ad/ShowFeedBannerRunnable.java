package com.dalnezo.ad;

class ShowFeedBannerRunnable implements Runnable {
    final VivoAdApi api;
    final int showMode;
    final int height;

    ShowFeedBannerRunnable(VivoAdApi api, int showMode, int height) {
        this.api = api;
        this.showMode = showMode;
        this.height = height;
    }

    /**
     * Passes both values to showAd unchanged. Any exception, including one from a null ad, is
     * printed and swallowed.
     */
    public void run() {
        try {
            this.api.nativeFeedBannerAd.showAd(this.showMode, this.height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
