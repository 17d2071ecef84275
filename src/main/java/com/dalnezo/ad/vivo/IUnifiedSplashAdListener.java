/*
 * Splash ad callbacks: a failure with code and message, a ready non-null view to place, and then
 * show, click, skip and time-over events.
 */
package com.dalnezo.ad.vivo;

import android.support.annotation.NonNull;
import android.view.View;

public interface IUnifiedSplashAdListener {

    void onAdFailed(int code, String msg);

    void onAdReady(@NonNull View view);

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
