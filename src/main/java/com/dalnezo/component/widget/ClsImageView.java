/*
 * Extends ImageView so that, once enabled, each touch-down on the view is reported to a listener.
 * The event then continues through the normal ImageView handling. Reporting is switched on and off
 * with the boolean setClickRange overload.
 */
package com.dalnezo.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dalnezo.common.utils.LogUtil;

@SuppressLint("AppCompatCustomView")
public class ClsImageView extends ImageView {
    private int rangeLeft;
    private int rangeRight;
    private int rangeTop;
    private int rangeBottom;
    /**
     * Defaults to false, so no touch is reported until setClickRange(true) is called.
     */
    private boolean clickEnabled;

    public void setOnRangeClickListener(OnRangeClickListener rangeClickListener) {
        this.rangeClickListener = rangeClickListener;
    }

    /**
     * Must be set before reporting is enabled, because onTouchEvent calls it without a null check
     * whenever clickEnabled is true.
     */
    private OnRangeClickListener rangeClickListener;


    public void setClickRange(int left, int top, int right, int bottom) {
        rangeLeft = left;
        rangeTop = top;
        rangeRight = right;
        rangeBottom = bottom;
    }

    /**
     * This boolean overload only toggles reporting; the four-int overload stores coordinates and
     * does not change this flag.
     */
    public void setClickRange(boolean enable) {
        clickEnabled = enable;

    }

    public ClsImageView(Context context) {
        super(context);
    }

    public ClsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN triggers the listener, so a single press reports once, whatever moves
        // follow.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();

                LogUtil.i("ClickImageView", "isClick=" + clickEnabled);
                if (clickEnabled) {
                    rangeClickListener.onClickImage(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Always hands the event to ImageView, so the view's normal touch handling and click
        // listeners still run after the range callback.
        return super.onTouchEvent(event);
    }
}
