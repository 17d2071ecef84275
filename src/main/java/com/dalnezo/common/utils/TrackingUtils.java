/*
 * Static gate for analytics calls. One shared flag, openAnalytics, starts false and changes only
 * through setOpenAnalytics. Every other setter, init and exitSdk check it first and return at once
 * while it is off, and getDeviceId always returns the empty string whatever the flag holds.
 */
package com.dalnezo.common.utils;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

public final class TrackingUtils {
    /**
     * Process-wide switch read at the top of each tracking method; setOpenAnalytics(true) has to
     * be called before init for init to get past its guard.
     */
    private static boolean openAnalytics = false;

    public static void init(Application application, String appkey, String channel) {
        if (!openAnalytics) {
            return;
        }
        // This branch is entered only when both appkey and channel are non-null and non-empty
        // according to TextUtils.isEmpty.
        if (!TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(channel)) {
        }
    }

    public static void setOpenAnalytics(boolean open) {
        openAnalytics = open;
    }

    public static void setDebugMode(boolean debug) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setRegisterWithAccountID(String id) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setLoginSuccessBusiness(String id) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setPayment(String channelId, String item, String transactionId, float number) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setEvent(String actionid, Map<String, Object> kvs) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setOrder(String orderId, String account, float number) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setAdShow(String adId, String adPosition, String adType) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setAdClick(String adId, String adPosition) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setAppDuration(long ts) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void setPageDuration(String timeName, long duration) {
        if (!openAnalytics) {
            return;
        }
    }

    public static void exitSdk() {
        if (!openAnalytics) {
            return;
        }
    }

    /**
     * Returns the empty string, not null, so callers can concatenate the result directly.
     */
    public static String getDeviceId() {
        return "";
    }
}
