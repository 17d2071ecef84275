// Stand-in for the vivo ad SDK (not available here): splash ad; a load hands a full-screen "AD" view with "跳过".
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The view reports onAdShow when attached to a window and then counts down SHOW_MILLIS while
 * attached: onAdTimeOver at the end, or onAdSkip when "跳过" is clicked first (once either way).
 */
public class UnifiedVivoSplashAd {
    /** How long the splash stays up before onAdTimeOver. */
    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private View view;
    private boolean finished;
    private final Runnable timeOver = () -> finish(false);

    private static VivoAdError nextFailure;

    /** Stand-in state, for a test's own call: the next splash load answers this failure. */
    public static void failNextLoad(int code, String msg) {
        nextFailure = new VivoAdError(code, msg);
    }

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Nothing is fetched over the network in this stub, unlike the real SDK: the load fails on a
     * failure queued by failNextLoad or an unknown position, and otherwise hands back a
     * placeholder view with a fixed 5 s countdown.
     */
    public void loadAd() {
        VivoAdStandIn.log("splash loadAd " + params);
        if (nextFailure != null || VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdError error = nextFailure != null ? nextFailure : VivoAdStandIn.noPositionError();
            nextFailure = null;
            VivoAdStandIn.post(() -> listener.onAdFailed(error));
            return;
        }
        VivoAdStandIn.post(() -> {
            view = VivoAdStandIn.placeholder(activity, 0xFF6D4C41, "跳过", VivoAdStandIn.TAG_SKIP,
                    v -> listener.onAdClick(), v -> finish(true));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!finished) {
                        listener.onAdShow();
                        v.postDelayed(timeOver, SHOW_MILLIS);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(timeOver);
                }
            });
            listener.onAdReady(view);
        });
    }

    private void finish(boolean skip) {
        if (finished) {
            return;
        }
        finished = true;
        view.removeCallbacks(timeOver);
        if (skip) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
