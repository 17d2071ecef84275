/*
 * Adapts the union SDK's MediaListener to the game's IMediaListener for reward video playback.
 * Start, pause and completion store the current wall-clock time under the key named
 * splash_close_time_millis before forwarding. Any code that reads that key therefore sees the
 * latest of these moments.
 */
package com.dalnezo.ad;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.dalnezo.ad.vivo.IMediaListener;
import com.dalnezo.common.utils.SettingSp;

/**
 * Same behavior as VideoInterstitialMediaListenerAdapter. Start, pause and completion write the
 * current time to splash_close_time_millis before forwarding, and the other callbacks only forward.
 */
class RewardVideoMediaListenerAdapter implements MediaListener {
    final VivoAdApi api;
    /**
     * Must be non-null, because every callback calls it without a check.
     */
    final IMediaListener listener;

    RewardVideoMediaListenerAdapter(VivoAdApi api, IMediaListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onVideoStart() {
        // The time is written before forwarding, so a listener that reads the key sees this
        // moment.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        this.listener.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        this.listener.onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        this.listener.onVideoPlay();
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        // The error object is split into its code and message, so the game's listener needs no
        // union SDK type.
        this.listener.onVideoError(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onVideoCompletion() {
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
        this.listener.onVideoCompletion();
    }

    @Override
    public void onVideoCached() {
        this.listener.onVideoCached();
    }
}
