/*
 * Ad position lookups that ignore the context and return fixed results: empty strings for splash
 * and banner, and null for the interstitial and reward video maps, so callers must handle null.
 */
package com.dalnezo.common.utils;

import android.content.Context;

import java.util.Map;

public final class ConfUtil {

    private static final String TAG = "ConfUtil";

    public static String getSplashPositionId(Context context) {
        return "";
    }

    public static String getBannerPositionId(Context context) {
        return "";
    }

    public static Map<Integer, String> getInterstitialPositions(Context context) {
        return null;
    }

    public static Map<Integer, String> getRewardVideoPositions(Context context) {
        return null;
    }

}
