// Stand-in for the vivo ad SDK (not available here): reward video; a show covers the screen with "AD" and rewards at completion.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * A show needs a load that answered onAdReady, and uses it up. Posted: onAdShow and onVideoStart,
 * then onRewardVerify and onVideoCompletion (skipped when closed before). The placeholder's "X"
 * removes it and reports onAdClose.
 */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;
    private View view;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdStandIn.log("reward video loadAd " + params);
        if (VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdStandIn.post(() -> listener.onAdFailed(VivoAdStandIn.noPositionError()));
            return;
        }
        VivoAdStandIn.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public void showAd(final Activity activity) {
        if (!ready) {
            VivoAdStandIn.log("reward video show: not ready " + params.getPositionId());
            return;
        }
        ready = false;
        VivoAdStandIn.runOnMain(() -> {
            view = VivoAdStandIn.placeholder(activity, 0xFF43A047, "X", VivoAdStandIn.TAG_CLOSE,
                    v -> listener.onAdClick(), v -> close());
            VivoAdStandIn.showFullScreen(activity, view);
            VivoAdStandIn.post(() -> {
                listener.onAdShow();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
                VivoAdStandIn.post(() -> {
                    if (view == null) {
                        return;
                    }
                    listener.onRewardVerify();
                    if (mediaListener != null) {
                        mediaListener.onVideoCompletion();
                    }
                });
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
