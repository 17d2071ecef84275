package com.dalnezo.component.widget;

import android.view.View;

/**
 * Tap on a ClsImageView whose click range is enabled. view is the tapped image.
 */
public interface OnRangeClickListener {

    void onClickImage(View view);
}
