/*
 * Runnable that shows the feed banner with a given gravity and height, so the call can be posted
 * to the UI thread.
 */
package com.dalnezo.ad;

class ShowFeedBannerRunnable implements Runnable {
    final VivoAdApi api;
    /**
     * Fixed when the runnable is built, so later changes by the caller do not affect this show.
     */
    final int gravity;
    final int height;

    ShowFeedBannerRunnable(VivoAdApi api, int gravity, int height) {
        this.api = api;
        this.gravity = gravity;
        this.height = height;
    }

    /**
     * Passes both values to showAd unchanged. Any exception, including one from a null ad, is
     * printed and swallowed.
     */
    public void run() {
        try {
            this.api.nativeFeedBannerAd.showAd(this.gravity, this.height);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
