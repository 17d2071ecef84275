/*
 * Shows a small age-rating icon as a floating view in the activity's window and forwards taps to a
 * listener supplied by the caller. The constructors fill in defaults and compute the window
 * position. buildIcon creates and sizes the ImageView, and postShowView and postHideView add or
 * remove it on the UI thread, so buildIcon must run before either post call.
 */
package com.dalnezo.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalnezo.sdk.channel.vivo.unionads.R;

public class DrawableViewHolder implements View.OnTouchListener {

    ImageView iconView;
    String iconFileName = "feed_back.png";
    int width = 40;
    int height = 40;
    public boolean canDraw = true;

    /**
     * -100 is a sentinel meaning "use the default position" rather than an actual coordinate.
     */
    int posX = -100;
    int posY = -100;

    View.OnClickListener clickListener;
    Activity activity;
    WindowManager windowManager;

    WindowManager.LayoutParams layoutParams;

    public void setOnClick(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * The shorter constructors chain down to the full one, supplying the default file name, a size
     * of 40, the -100 sentinel point and canDraw true.
     */
    public DrawableViewHolder(final Activity activity) {
        this(activity, new Point(-100, -100));
    }

    public DrawableViewHolder(final Activity activity, Point point) {
        this(activity, "feed_back.png", 40, point);
    }

    public DrawableViewHolder(final Activity activity, String iconFileName, int size, Point point) {
        this(activity, iconFileName, size, size, point);
    }

    public DrawableViewHolder(final Activity activity, String iconFileName, int width, int height, Point point) {
        this(activity, iconFileName, width, height, point, true);
    }
    @SuppressLint("WrongConstant")
    public DrawableViewHolder(final Activity activity, String iconFileName, int width, int height, Point point, boolean canDraw) {
        this.canDraw = canDraw;
        this.width = width;
        this.height = height;
        this.iconFileName = iconFileName;
        this.posX = point.x;
        this.posY = point.y;
        this.activity = activity;

        windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION, LayoutUtil.windowManagerFlags);
        // -100 表示使用默认位置：右上角
        if (posY == -100) {
            // The default top offset is the icon height passed through LayoutUtil.dip2px.
            layoutParams.y = LayoutUtil.dip2px(this.activity, height);
        } else {
            layoutParams.y = posY;
        }

        if (posX == -100) {
            // The default left offset places the icon against the right edge. For example, if
            // LayoutUtil.getScreenWidth gives 1080 and LayoutUtil.dip2px gives 80, x is 1000.
            layoutParams.x = LayoutUtil.getScreenWidth(this.activity) - LayoutUtil.dip2px(this.activity, width);
        } else {
            layoutParams.x = posX;
        }
    }

    public void buildIcon(int age) {
        iconView = new ImageView(activity);
        try {
            // Ages 8 and 12 pick their own drawables, and any other value falls back to
            // ym_age_m16. A failed lookup is printed and the view is left without an image.
            if (age == 8) {
                iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ym_age_m8));
            } else if (age == 12) {
                iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ym_age_m12));
            }else {
                iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.ym_age_m16));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Top-left gravity makes layoutParams.x and y plain offsets from the window's top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = LayoutUtil.dip2px(activity, width);
        layoutParams.height = LayoutUtil.dip2px(activity, height);
        layoutParams.format = PixelFormat.TRANSLUCENT;

        iconView.setBackgroundColor(Color.TRANSPARENT);
        iconView.setLayoutParams(layoutParams);
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded to clickListener as is, so setOnClick must be called before
                // the icon can be tapped.
                clickListener.onClick(v);
            }
        });
    }

    public void postShowView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                windowManager.addView(iconView, layoutParams);
            }
        });
    }

    public void postHideView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                windowManager.removeViewImmediate(iconView);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so any touch it receives is left for other handlers.
        return false;
    }

}
