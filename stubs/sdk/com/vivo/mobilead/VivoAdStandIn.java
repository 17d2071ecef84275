// Stand-in for the vivo ad SDK (not available here): shared plumbing of the stand-in ads. Not an SDK class.
package com.vivo.mobilead;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Every stand-in ad is a solid-colour placeholder showing "AD". A click on the placeholder (tag
 * {@link #TAG_AD}) is the ad click; its corner label closes it ("X", tag {@link #TAG_CLOSE}) or
 * skips the splash ("跳过", tag {@link #TAG_SKIP}). Callbacks are posted to the main looper.
 */
public final class VivoAdStandIn {
    public static final String LOG_TAG = "VivoAdStandIn";
    public static final String TAG_AD = "vivo_ad";
    public static final String TAG_CLOSE = "vivo_ad_close";
    public static final String TAG_SKIP = "vivo_ad_skip";
    /** Answer to a load without a position id. */
    public static final int CODE_NO_POSITION = 40201;

    private VivoAdStandIn() {
    }

    public static void log(String msg) {
        Log.i(LOG_TAG, msg);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    public static boolean noPosition(String posId) {
        return posId == null || posId.isEmpty();
    }

    public static VivoAdError noPositionError() {
        return new VivoAdError(CODE_NO_POSITION, "position id is empty");
    }

    public static FrameLayout placeholder(Context ctx, int color, String corner, String cornerTag,
                                          View.OnClickListener onClick, View.OnClickListener onCorner) {
        FrameLayout root = new FrameLayout(ctx);
        root.setTag(TAG_AD);
        root.setBackgroundColor(color);
        root.setOnClickListener(onClick);
        TextView ad = new TextView(ctx);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        root.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView label = new TextView(ctx);
        label.setText(corner);
        label.setTag(cornerTag);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x66000000);
        label.setPadding(dp(ctx, 8), dp(ctx, 2), dp(ctx, 8), dp(ctx, 2));
        label.setOnClickListener(onCorner);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    /** Puts a full-screen placeholder over the activity's content. */
    public static void showFullScreen(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int dp(Context ctx, int dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }
}
