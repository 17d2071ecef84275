package com.dalnezo.common.utils.popwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The float ball. It can be dragged anywhere inside its parent; a tap (a touch that did not move
 * past the touch slop) opens the float menu next to it, and a second tap closes the menu.
 */
public class MoveView extends View {

	private final Activity activity;
	/**
	 * Text colour of the menu items, a colour string such as "#ffffff".
	 */
	private final String color;
	private final int touchSlop;
	private MenuViewPopupWindow.OnPopupClickListener listener;

	private float lastX;
	private float lastY;
	private boolean moved;

	public MoveView(Activity activity, String color) {
		super(activity);
		this.activity = activity;
		this.color = color;
		this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
	}

	/**
	 * Sets the listener that receives the index and title of the menu item tapped.
	 */
	public void setOnPopupClickListener(MenuViewPopupWindow.OnPopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getRawX();
				lastY = event.getRawY();
				moved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = event.getRawX() - lastX;
				float dy = event.getRawY() - lastY;
				if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
					moved = true;
					View parent = (View) getParent();
					// The ball stays inside its parent.
					setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), getTranslationX() + dx)));
					setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), getTranslationY() + dy)));
					lastX = event.getRawX();
					lastY = event.getRawY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// A drag ends as a cancel, so it is not taken for a tap.
				if (moved) {
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		MenuViewPopupWindow menu = MenuViewPopupWindow.getInstance(activity);
		if (menu.isShowing()) {
			menu.dismiss();
			return true;
		}
		// The listener must be set before setMenuView, which hands it to each item.
		menu.init(color);
		menu.setOnPopupClickListener(listener).setMenuView(null, null);
		menu.setBackgroundDrawable(new ColorDrawable(0x99000000));
		menu.showAsDropDown(this, getWidth(), -getHeight());
		return true;
	}
}
