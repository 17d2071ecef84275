/*
 * A popup menu shared as one lazily created instance. getInstance builds it on first use, and the
 * dismiss listener clears the field, so the next call builds a fresh window. The text color (init)
 * and the click listener must be set before setMenuView, because populateMenu reads both while it
 * builds the rows. setMenuView builds a vertical column of three icon-over-label cells from titles
 * and drawables it looks up itself. Each cell hands its index, the title list and the listener to
 * a click handler.
 */
package com.dalnezo.common.utils.popwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MenuViewPopupWindow extends PopupWindow {

	private Context context;
	private OnPopupClickListener listener;
	private String textColor;

	/**
	 * Holds the context of whichever caller created it, and later callers with another context get
	 * this same window until it is dismissed.
	 */
	static MenuViewPopupWindow instance;
	public static MenuViewPopupWindow getInstance(Context context){
		if (instance == null) {
			synchronized (MenuViewPopupWindow .class) {
				if (instance == null) {
					instance= new MenuViewPopupWindow(context);
				}
			}
		}
		return instance;
	}

	/**
	 * textColor stays null until this runs, and populateMenu hands it to Color.parseColor, so this
	 * must be called before setMenuView.
	 */
	public void init(String color){
		this.textColor = color;
	}

	public MenuViewPopupWindow(Context context) {
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable plus outside-touchable lets a touch outside the window dismiss it, which in
		// turn clears the shared instance.
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				instance = null;
			}
		});
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// With clipping off, the window may be placed partly beyond the screen edges.
			this.setClippingEnabled(false);
		}
	}

	public MenuViewPopupWindow setMenuView(List<String> titles, List<Integer> icons) {
		List<String> menuTitles = new ArrayList<>();
		List<Integer> menuIcons = new ArrayList<>();
		menuTitles.add("用户协议");
		// A drawable name that is not found yields id 0.
		menuIcons.add(FloatUtils.getId(context, "ym_user_agreement", "drawable"));
		menuTitles.add("隐私政策");
		menuIcons.add(FloatUtils.getId(context, "ym_privacy_info", "drawable"));
		menuTitles.add("客服邮箱");
		menuIcons.add(FloatUtils.getId(context, "ym_popup_feceback", "drawable"));
		populateMenu(menuTitles, menuIcons, textColor);
		return this;
	}

	private void populateMenu(final List<String> titles, List<Integer> icons, String textColor) {
		// On an empty or null title list no content view is set.
		if (titles == null || titles.size() == 0) return;

		LinearLayout menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.VERTICAL);
		menuView.setGravity(Gravity.CENTER);

		for (int i = 0; i < titles.size(); i++) {
			// 竖向主线性布局
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			//图标图片
			ImageView iconView = new ImageView(context);
			// icons must have at least as many entries as titles, or get(i) throws.
			iconView.setBackgroundResource(icons.get(i));
			linearLayout.addView(iconView);

			// addView has already attached default LinearLayout params, so this is non-null and
			// the cast holds.
			LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			// A 40 dp icon with 5 dp above and below takes 50 dp of height per cell before the
			// label.
			iconParams.width = FloatUtils.dip2px(context, 40);
			iconParams.height = FloatUtils.dip2px(context, 40);
			iconParams.topMargin = FloatUtils.dip2px(context, 5);
			iconParams.bottomMargin = FloatUtils.dip2px(context, 5);
			iconView.setLayoutParams(iconParams);

			//菜单标题
			TextView textView = new TextView(context);
			textView.setText(titles.get(i));
			textView.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体样式粗体
			textView.setTextSize(10);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.parseColor(textColor));

			linearLayout.addView(textView);
			// 设置点击事件
			linearLayout.setOnClickListener(new OnClickFloatListener(context, i, titles, listener));
			// Every cell is fixed at 50 dp wide, so long titles wrap inside that width.
			menuView.addView(linearLayout, new LinearLayout.LayoutParams(FloatUtils.dip2px(context, 50), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		menuView.setLayoutParams(params);
		this.setContentView(menuView);
	}

	/**
	 * Returns this so the call can be chained with setMenuView.
	 */
	public MenuViewPopupWindow setOnPopupClickListener(OnPopupClickListener listener) {
		this.listener = listener;
		return this;
	}

	//创建菜单点击回调接口
	public interface OnPopupClickListener {
		void OnPopupClick(int index, String itemName);
	}
}
