/*
 * Screen measurement and unit helpers built on DisplayMetrics, window size and configuration. Most
 * read the display through getDisplayMetrics or the context resources. The banner helper needs an
 * Activity and sizes a FrameLayout width from both screen dimensions.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class DisplayUtil {

    /**
     * With a null context or no WindowManager, the metrics stay at their zero defaults, so the
     * width, height and dp2px helpers then return 0.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
        }
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static boolean activityIsLandscape(Context context) {
        boolean isLandscape = false;
        // Reads the requested orientation, not the current one. Only the three listed landscape
        // constants count, and a non-Activity context yields false.
        if (context != null && context instanceof Activity) {
            int orientation = ((Activity) context).getRequestedOrientation();
            isLandscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        return isLandscape;
    }

    public static boolean isLandscape(Context context) {
        // A null context is reported as landscape.
        if (context == null)
            return true;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            Log.i("DisplayUtil","landscape");
            return true;
        }
        Log.i("DisplayUtil","portrait");
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback for when the system dimension is missing or the lookup throws: 24 dp at the
        // current density, so density 3 gives 72 px.
        if (statusBarHeight <= 0) {
            statusBarHeight = (int) (context.getResources().getDisplayMetrics().density * 24f);
        }
        return statusBarHeight;
    }

    /**
     * 获取统一的banner宽高
     *
     * @param context
     * @return
     */
    public static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // The width comes from SDKUtils.getMinWidth over both screen sizes, and the height wraps
        // the content.
        int unifiedWidth = SDKUtils.getMinWidth(new int[] { screenWidth, screenHeight });
        LogUtil.i("DisplayUtil", "Banner width=" + screenWidth + ", height=" + screenHeight + ", minWidth=" + unifiedWidth);
        return new FrameLayout.LayoutParams(unifiedWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public static float dp2px(Context context, int dp) {
        // No rounding is done: 10 dp at density 2.75 returns 27.5.
        return dp * getDisplayMetrics(context).density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value for positive input: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1 to avoid dividing by zero. For example, 100 px at
        // density 3 gives 33.3 + 0.5, truncated to 33.
        if (density <= 0) {
            density = 1F;
        }
        return (int) (pxValue / density + 0.5f);
    }
}
