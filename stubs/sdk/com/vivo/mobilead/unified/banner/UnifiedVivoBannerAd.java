// Stand-in for the vivo ad SDK (not available here): banner ad; a load hands an "AD" placeholder view to the app.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

/** The view reports onAdShow when attached to a window; its "X" removes it and reports onAdClose. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdStandIn.log("banner loadAd " + params);
        if (VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdStandIn.post(() -> listener.onAdFailed(VivoAdStandIn.noPositionError()));
            return;
        }
        // Unlike the SDK, which requests a banner from its server, this builds a local blue
        // placeholder after a main-looper post, so a load never fails for lack of a network.
        VivoAdStandIn.post(() -> {
            view = VivoAdStandIn.placeholder(activity, 0xFF1E88E5, "X", VivoAdStandIn.TAG_CLOSE,
                    v -> listener.onAdClick(), v -> close());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VivoAdStandIn.dp(activity, 50)));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady(view);
        });
    }

    private void close() {
        VivoAdStandIn.remove(view);
        listener.onAdClose();
    }

    public void destroy() {
        VivoAdStandIn.log("banner destroy " + params.getPositionId());
        VivoAdStandIn.runOnMain(() -> VivoAdStandIn.remove(view));
    }
}
