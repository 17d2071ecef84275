/*
 * Shows a floating ball over an activity eight seconds after the request, on a full-size container
 * added on top of the activity's content, and forwards each menu click on the ball to the caller's
 * listener as an index. The overloads default y to 100 dp and the color to white. The chosen color
 * is resolved into a hex string and stored in a static field that the delayed task reads only when
 * it runs, so another call made during the delay changes the color of a ball still pending.
 */
package com.dalnezo.common.utils.popwin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.UiHelper;

public class FloatUtils {
	/**
	 * Created when the class loads, so it is bound to that thread's looper, and the delayed tasks
	 * run on that thread.
	 */
	static Handler handler = new Handler();
	public interface FontColor {
		String WHITE = "white";
		String BLACK = "black";
	}

	static String textColor = FontColor.WHITE;

	/**
	 * Rounds to the nearest pixel, for example 45 dp at density 2.75 gives 123.75 + 0.5 = 124.25,
	 * which becomes 124.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Resolves a resource by name within the app's own package and returns 0 when no such resource
	 * exists.
	 */
	public static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/**
	 * 初始化悬浮球
	 */
	public static void addFloat(final Activity activity, float y, PopupClickListener listener) {
		addFloat(activity, y, FontColor.WHITE, listener);
	}

	public static void addFloat(final Activity activity, PopupClickListener listener) {
		addFloat(activity, 100, FontColor.WHITE, listener);
	}

	public static void addFloat(final Activity activity, float y, String color, PopupClickListener listener) {
		// color must not be null. Any value other than the two named ones is passed through
		// unchanged as the text color string.
		if (color.equals(FontColor.WHITE)) {
			textColor = "#ffffff";
		} else if (color.equals(FontColor.BLACK)) {
			textColor = "#000000";
		} else {
			textColor = color;
		}

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LinearLayout container = new LinearLayout(activity);
				container.setBackgroundResource(UiHelper.getId(activity, "color", "slide_color"));
				// A MATCH_PARENT container is added over the existing content so the ball can be
				// positioned within it.
				activity.addContentView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				MoveView ball = new MoveView(activity,textColor);
				ball.setBackgroundResource(UiHelper.getId(activity, "drawable", "ym_float_icon"));
				ball.setClickable(true);
				ball.setOnPopupClickListener(new MenuViewPopupWindow.OnPopupClickListener() {
					@Override
					public void OnPopupClick(int index, String windowName) {
						LogUtil.i("", "addFloat index="+index);
						listener.click(index);
					}
				});
				container.addView(ball);
				// The ball is a 45 dp square.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FloatUtils.dip2px(activity, 45), FloatUtils.dip2px(activity, 45));
				// y is taken in dp, not pixels.
				params.topMargin = FloatUtils.dip2px(activity, y);
				ball.setLayoutParams(params);
			}
		},8000);
	}

}
