/*
 * Media callbacks for the reward video, each writing one line under the shared LegendSdk1 tag;
 * errors go to the error level with code and message, every other event to info.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.ad.vivo.IMediaListener;
import com.dalnezo.common.utils.LogUtil;

/**
 * Logging-only listener for reward video playback. None of its callbacks change reward or
 * readiness state.
 */
class RewardVideoMediaLogListener implements IMediaListener {
    /**
     * The api argument is accepted but not kept, so this listener holds no reference to the
     * bridge.
     */
    RewardVideoMediaLogListener(YmBridgeApi api) {
    }

    public void onVideoStart() {
        LogUtil.i("LegendSdk1", "视频播放开始，仅调用一次");
    }

    public void onVideoPause() {
        LogUtil.i("LegendSdk1", "视频播放暂停了，可能调用多次，也可能一次不调用");
    }

    public void onVideoPlay() {
        LogUtil.i("LegendSdk1", "视频从暂停又开始播放了，可能调用多次，也可能一次不调用");
    }

    public void onVideoError(int code, String message) {
        LogUtil.e("LegendSdk1", "RewardVideoAd 视频播放错误, code=" + code + ", message=" + message);
    }

    public void onVideoCompletion() {
        LogUtil.i("LegendSdk1", "视频播放结束");
    }

    public void onVideoCached() {
        LogUtil.i("LegendSdk1", "频缓存好了，激励视频、插屏视频可根据这个接口来判断是否开始播放视频广告");
    }
}
