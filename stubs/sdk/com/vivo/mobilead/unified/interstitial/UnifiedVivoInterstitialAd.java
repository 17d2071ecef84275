// Stand-in for the vivo ad SDK (not available here): picture or video interstitial; a show covers the screen with "AD".
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A show needs a load that answered onAdReady, and uses it up. The video "plays" in two posts
 * (start, then completion); the placeholder's "X" removes it and reports onAdClose.
 */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;
    private View view;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdStandIn.log("interstitial loadAd " + params);
        load();
    }

    public void loadVideoAd() {
        VivoAdStandIn.log("interstitial loadVideoAd " + params);
        load();
    }

    /**
     * Unlike the real SDK, which requests an ad over the network, this stub makes no request: it
     * posts onAdReady for any position id that noPosition accepts.
     */
    private void load() {
        if (VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdStandIn.post(() -> listener.onAdFailed(VivoAdStandIn.noPositionError()));
            return;
        }
        VivoAdStandIn.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public void showAd() {
        show(activity, false);
    }

    public void showVideoAd(Activity activity) {
        show(activity, true);
    }

    private void show(final Activity activity, final boolean video) {
        if (!ready) {
            VivoAdStandIn.log("interstitial show: not ready " + params.getPositionId());
            return;
        }
        ready = false;
        VivoAdStandIn.runOnMain(() -> {
            view = VivoAdStandIn.placeholder(activity, video ? 0xFF8E24AA : 0xFFE53935, "X",
                    VivoAdStandIn.TAG_CLOSE, v -> listener.onAdClick(), v -> close());
            VivoAdStandIn.showFullScreen(activity, view);
            VivoAdStandIn.post(() -> {
                listener.onAdShow();
                if (video && mediaListener != null) {
                    mediaListener.onVideoStart();
                    VivoAdStandIn.post(() -> {
                        if (view != null) {
                            mediaListener.onVideoCompletion();
                        }
                    });
                }
            });
        });
    }

    private void close() {
        if (view == null) {
            return;
        }
        VivoAdStandIn.remove(view);
        view = null;
        listener.onAdClose();
    }
}
