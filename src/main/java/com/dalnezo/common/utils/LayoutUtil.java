/*
 * Screen-size and density helpers, builders for ImageViews with layout params that match a parent
 * type, lookup of resource ids by name in the app's own package, and asset bitmap loading.
 * createCoinShop builds a loading overlay from a layout found by name and hands back a
 * LoadingViewHolder that is not yet attached. The holder's show() adds its root to the activity
 * decor view and hide() removes it, so show must come before hide. Calling show twice without hide
 * would add a view that already has a parent, and ViewGroup rejects that with an exception. Asset
 * reads that fail are printed and leave the view without an image instead of throwing.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil {

    /** 获取banner 展示的宽度 */
    public static int getDisplayBannerWidth(final Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        if (widthPixels > heightPixels) {
            return px2dip(activity, heightPixels);
        } else {
            return px2dip(activity, widthPixels);
        }
    }

    /**
     * Raw pixels of the current orientation, with no dp conversion, so the value changes when the
     * device rotates.
     */
    public static int getScreenWidth(final Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel; for
        // example 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 根据手机的分辨率从 px(像素) 的单位 转成为 dp(dip) */
    public static int px2dip(Activity context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way; for example 1080 px at density 2.75 gives 392.7 + 0.5,
        // truncated to 393.
        return (int) (pxValue / scale + 0.5f);
    }

    /** 获取实际dips值 */
    public static int getDisplayDips(Activity activity) {
        // Uses the current width, not the smaller side, so in landscape this returns the long side
        // in dp, unlike getDisplayBannerWidth.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        return px2dip(activity, widthPixels);
    }

    /**
     * width and height go straight into the layout params as pixels, with no dp conversion, unlike
     * the Drawable overload. A gravity of 888 leaves the default gravity in place. parent is only
     * type-tested and never added to. For FrameLayout and LinearLayout parents, marginArray needs
     * at least four entries in the order left, top, right, bottom.
     */
    public static ImageView getImageView(Context context, String assetPath, int width, int height, int gravity,
            int[] marginArray, Object parent) {
        ImageView view = new ImageView(context);
        // try-with-resources closes the stream. decodeStream yields null for undecodable data,
        // which leaves the ImageView empty.
        try (InputStream in = context.getAssets().open(assetPath)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset is only printed, and the view is still returned, sized and
            // positioned but without an image.
            e.printStackTrace();
        }
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            if (gravity != 888) {
                params.gravity = gravity;
            }
            params.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(params);
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (gravity != 888) {
                params.gravity = gravity;
            }
            params.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(params);
        } else {
            // Any other parent, including null, gets window params built with windowManagerFlags
            // for adding through a WindowManager. This branch applies no margins.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION, windowManagerFlags);
            if (gravity != 888) {
                params.gravity = gravity;
            }
            params.width = width;
            params.height = height;
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(params);
        }
        return view;
    }

    /**
     * Public and mutable, and read each time the asset overload takes the window branch, so
     * reassigning it changes every later window-type ImageView.
     */
    public static int windowManagerFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    /**
     * Positive width and height are read as dp and converted. Zero or negative values pass through
     * unchanged, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep their meaning. context must be an
     * Activity because of the cast. A null parent gets FrameLayout params, and any non-null parent
     * gets LinearLayout params.
     */
    public static ImageView getImageView(Context context, Drawable drawable, int width, int height, int gravity,
            int[] marginArray, Object parent) {
        ImageView view = new ImageView(context);
        view.setImageDrawable(drawable);
        if (width > 0) {
            width = dip2px((Activity) context, width);
        }
        if (height > 0) {
            height = dip2px((Activity) context, height);
        }
        if (parent == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            if (gravity != 888) {
                params.gravity = gravity;
            }
            params.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (gravity != 888) {
                params.gravity = gravity;
            }
            params.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(params);
        }
        return view;
    }

    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static LoadingViewHolder createCoinShop(Activity activity, String bgAssetPath, boolean hideProgress) {
        LoadingViewHolder holder = new LoadingViewHolder(activity);
        // attachToRoot is false, so the decor view only supplies layout params and the overlay
        // appears only when show() is called. A layout or id name absent from the package resolves
        // to 0 and inflation fails.
        holder.root = (ViewGroup) LayoutInflater.from(activity)
                .inflate(getLayoutResourceId(activity, "christmas_loading_screen"), getDecorView(activity), false);
        holder.bg = (ImageView) holder.root.findViewById(getIdResourceId(activity, "christmas_loading_screen_bg"));
        holder.progressBar = (ProgressBar) holder.root
                .findViewById(getIdResourceId(activity, "christmas_loading_screen_progress"));
        // The progress bar is only forced visible; with hideProgress true it keeps whatever
        // visibility the layout declares.
        if (!hideProgress) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        Bitmap bitmap = getBitMapFromAssets(activity, bgAssetPath);
        // The layout's own background stays in place when the asset cannot be read or decoded.
        if (bitmap != null) {
            holder.bg.setImageBitmap(bitmap);
        }
        return holder;
    }

    /**
     * createCoinShop fills the public fields after construction, so show, hide and progress need
     * those fields to be set first.
     */
    public static class LoadingViewHolder {

        public ViewGroup root;
        public ImageView bg;
        public ProgressBar progressBar;
        private Activity activity;

        public LoadingViewHolder(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            // root must not already have a parent, so a second show needs a hide in between.
            getDecorView(activity).addView(root);
        }

        public void hide() {
            getDecorView(activity).removeView(root);
        }

        public void progress(int progress) {
            // ProgressBar clamps the value to its own range, so values past the maximum display as
            // full.
            progressBar.setProgress(progress);
        }
    }

    public static int getLayoutResourceId(Context context, String layoutName) {
        // getIdentifier returns 0 when the package has no resource of that name and type, and
        // callers get that 0 back unchanged. The three lookups below follow the same rule.
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static int getStyleResourceId(Context context, String styleName) {
        return context.getResources().getIdentifier(styleName, "style", context.getPackageName());
    }

    public static int getStringResourceId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }

    public static int getIdResourceId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    /**
     * Returns null both when the asset cannot be opened and when its bytes do not decode to an
     * image.
     */
    public static Bitmap getBitMapFromAssets(Activity activity, String filePath) {
        AssetManager assetManager = activity.getAssets();
        try (InputStream in = assetManager.open(filePath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static BitmapDrawable getBitMapDrawableFromAssets(Activity activity, String filePath) {
        Bitmap bitMapFromAssets = getBitMapFromAssets(activity, filePath);
        if (bitMapFromAssets != null) {
            // The BitmapDrawable is built without Resources, and null passes through whenever the
            // bitmap load fails.
            return new BitmapDrawable(bitMapFromAssets);
        } else {
            return null;
        }
    }

    /**
     * Same smaller-side rule as getDisplayBannerWidth, but it returns pixels from the display size
     * instead of dp from the resource metrics.
     */
    public static int getBannerWidth(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        int widthPixels = point.x;
        int heightPixels = point.y;
        if (widthPixels > heightPixels) {
            widthPixels = heightPixels;
        }
        return widthPixels;
    }

    public static boolean isLandscape(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Only a strictly wider display counts as landscape, so a square size reports false.
        if (point.x > point.y) {
            return true;
        } else {
            return false;
        }
    }
}
