/*
 * Receives the outcome of the Vivo mobile ad SDK initialization and writes success to the info log
 * and failure to the error log.
 */
package com.dalnezo.ad;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.dalnezo.common.utils.LogUtil;

/**
 * Only logs the init result. Neither path touches api.
 */
class SdkInitCallback implements VInitCallback {
    final VivoAdApi api;

    SdkInitCallback(VivoAdApi api) {
        this.api = api;
    }

    @Override
    public void suceess() {
        LogUtil.i("SDKInit suceess");
    }

    @Override
    public void failed(VivoAdError vivoAdError) {
        // The error's toString text is the only failure detail kept.
        LogUtil.e("SDKInit failed: " + vivoAdError.toString());
    }
}
