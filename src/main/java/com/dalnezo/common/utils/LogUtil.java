/*
 * Logging and toast helpers gated on the static IS_DEBUG flag, which starts false, so by default
 * every call does nothing. The single-argument overloads forward to the two-argument ones with the
 * fixed tag.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/** log工具类 */
public class LogUtil {

    /**
     * Public and mutable, and read on every call, so switching it at runtime takes effect on the
     * next log or toast.
     */
    public static boolean IS_DEBUG = false;

    private static final String TAG = "YMSDK";

    public static void toast(final Activity activity, final String message) {
        if (IS_DEBUG) {
            // runOnUiThread lets callers on any thread ask for a toast, since Toast must be shown
            // from the UI thread.
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    public static void v(String tag, String message) {
        if (IS_DEBUG) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (IS_DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (IS_DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (IS_DEBUG) {
            Log.w(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (IS_DEBUG) {
            Log.e(tag, message);
        }
    }

    public static void v(String message) {
        v(TAG, message);
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void e(String message) {
        e(TAG, message);
    }
}
