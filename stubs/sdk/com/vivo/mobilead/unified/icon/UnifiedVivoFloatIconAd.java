// Stand-in for the vivo ad SDK (not available here): float icon ad; showAd puts a small "AD" square at (x, y).
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private View view;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests an ad over the network, this stub makes no request: it
     * posts onAdReady for any position id that noPosition accepts.
     */
    public void loadAd() {
        VivoAdStandIn.log("float icon loadAd " + params);
        if (VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdStandIn.post(() -> listener.onAdFailed(VivoAdStandIn.noPositionError()));
            return;
        }
        VivoAdStandIn.post(listener::onAdReady);
    }

    /** x and y are pixel offsets from the top-left of the activity's content. */
    public void showAd(final Activity activity, final int x, final int y) {
        VivoAdStandIn.runOnMain(() -> {
            VivoAdStandIn.remove(view);
            view = VivoAdStandIn.placeholder(activity, 0xFF00897B, "X", VivoAdStandIn.TAG_CLOSE,
                    v -> listener.onAdClick(), v -> close());
            int size = VivoAdStandIn.dp(activity, 60);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
            lp.leftMargin = x;
            lp.topMargin = y;
            activity.addContentView(view, lp);
            VivoAdStandIn.post(listener::onAdShow);
        });
    }

    private void close() {
        VivoAdStandIn.remove(view);
        listener.onAdClose();
    }

    public void destroy() {
        VivoAdStandIn.log("float icon destroy " + params.getPositionId());
        VivoAdStandIn.runOnMain(() -> VivoAdStandIn.remove(view));
    }
}
