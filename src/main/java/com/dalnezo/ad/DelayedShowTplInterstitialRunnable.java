/*
 * Runs on the UI thread, posted by DelayedShowTplInterstitialTask. It reads the template
 * interstitial from the api when it runs, so it loads whatever that field holds at that moment.
 */
package com.dalnezo.ad;

class DelayedShowTplInterstitialRunnable implements Runnable {
    final DelayedShowTplInterstitialTask task;

    DelayedShowTplInterstitialRunnable(DelayedShowTplInterstitialTask task) {
        this.task = task;
    }

    public void run() {
        // Shows nativeTplInterstitialAd through loadAd. Any exception, including one from a null
        // ad, is printed and swallowed.
        try {
            this.task.api.nativeTplInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
