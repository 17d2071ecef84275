/*
 * Media callbacks for the interstitial video, each writing one LegendSdk1 log line prefixed
 * "InterstitialAd Video"; that prefix differs from the "[InterstitialAd] Show Start" lines
 * GameScreenTest counts, so these lines never add to that count.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.IMediaListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * Logging-only listener for interstitial video playback. None of its callbacks touch YmBridgeApi
 * state or notify the game.
 */
class VideoInterstitialMediaLogListener implements IMediaListener {
    /**
     * The api argument is not stored.
     */
    VideoInterstitialMediaLogListener(YmBridgeApi api) {
    }

    /**
     * 视频开始播放，仅调用一次
     */
    public void onVideoStart() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video 视频播放开始，仅调用一次");
    }

    /**
     * 视频播放暂停了，可能调用多次，也可能一次不调用
     */
    public void onVideoPause() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video 视频播放暂停了，可能调用多次，也可能一次不调用");
    }


    public void onVideoPlay() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video 视频从暂停又开始播放了，可能调用多次，也可能一次不调用");
    }

    /**
     * The only error-level callback; code and message are logged exactly as received.
     */
    public void onVideoError(int code, String message) {
        LogUtil.e("LegendSdk1", "InterstitialAd Video 视频播放错误, code=" + code + ", message=" + message);
    }

    public void onVideoCompletion() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video 视频播放结束");
    }

    /**
     * Caching is only logged here, and nothing in this class starts playback.
     */
    public void onVideoCached() {
        LogUtil.i("LegendSdk1", "InterstitialAd Video 频缓存好了，激励视频、插屏视频可根据这个接口来判断是否开始播放视频广告");
    }
}
