/*
 * Media listener that showAd attaches to the banner's native video in material mode 4. Each of its
 * six playback callbacks writes one log line under the LegendSDK tag, and none of them changes the
 * banner's state or calls its listener.
 */
package com.dalnezo.ad.vivo;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.dalnezo.common.utils.LogUtil;

class NativeVideoEventListener implements MediaListener {
    final NativeBannerAd nativeBannerAd;

    NativeVideoEventListener(NativeBannerAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onVideoStart() {
        LogUtil.i("LegendSDK", "NativeInsert onVideoStart");
    }

    @Override
    public void onVideoPause() {
        LogUtil.i("LegendSDK", "NativeInsert onVideoPause");
    }

    @Override
    public void onVideoPlay() {
        LogUtil.i("LegendSDK", "NativeInsert onVideoPlay");
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        // Only the event name is logged at error level. The VivoAdError object itself is not
        // logged.
        LogUtil.e("LegendSDK", "NativeInsert onVideoError");
    }

    @Override
    public void onVideoCompletion() {
        LogUtil.i("LegendSDK", "NativeInsert onVideoCompletion");
    }

    @Override
    public void onVideoCached() {
        LogUtil.i("LegendSDK", "NativeInsert onVideoCached");
    }
}
