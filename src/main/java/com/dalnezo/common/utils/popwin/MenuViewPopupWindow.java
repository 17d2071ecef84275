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
	 * One shared instance, cleared on dismiss. The next getInstance call then builds a fresh one
	 * bound to the context passed at that time.
	 */
	static MenuViewPopupWindow poppointNew;
	public static MenuViewPopupWindow getInstance(Context context){
		if (poppointNew == null) {
			synchronized (MenuViewPopupWindow .class) {
				if (poppointNew == null) {
					poppointNew= new MenuViewPopupWindow(context);
				}
			}
		}
		return poppointNew;
	}

	/**
	 * Must be called before setMenuView. populateMenu passes this value to Color.parseColor, which
	 * throws on null or an unrecognised string.
	 */
	public void init(String color){
		this.textColor = color;
	}

	public MenuViewPopupWindow(Context context) {
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		// Focusable plus outside-touchable lets a touch outside the popup dismiss it.
		this.setOutsideTouchable(true);
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				poppointNew = null;
			}
		});
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			this.setClippingEnabled(false);
		}
	}

	/**
	 * Both arguments are ignored. The menu always has these three entries, and click indexes 0, 1
	 * and 2 follow this order. An icon not found by name resolves to id 0.
	 */
	public MenuViewPopupWindow setMenuView(List<String> title, List<Integer> Icon) {
		List<String> title_new = new ArrayList<>();
		List<Integer> Icon_new = new ArrayList<>();
		title_new.add("用户协议");
		Icon_new.add(FloatUtils.getId(context, "ym_user_agreement", "drawable"));
		title_new.add("隐私政策");
		Icon_new.add(FloatUtils.getId(context, "ym_privacy_info", "drawable"));
		title_new.add("客服邮箱");
		Icon_new.add(FloatUtils.getId(context, "ym_popup_feceback", "drawable"));
		populateMenu(title_new, Icon_new, textColor);
		return this;
	}

	private void populateMenu(final List<String> mTitles, List<Integer> mIcons, String textColor) {
		// Null or empty titles leave the previous content view in place.
		if (mTitles == null || mTitles.size() == 0) return;

		LinearLayout menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.VERTICAL);
		menuView.setGravity(Gravity.CENTER);

		for (int i = 0; i < mTitles.size(); i++) {
			// 竖向主线性布局
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			int index = i;
			//图标图片
			ImageView btnImge = new ImageView(context);
			btnImge.setBackgroundResource(mIcons.get(i));
			linearLayout.addView(btnImge);

			// Non-null only because addView above has already given the image LinearLayout params.
			// Read before addView, this would be null.
			LinearLayout.LayoutParams btnImgeparams = (LinearLayout.LayoutParams) btnImge.getLayoutParams();
			btnImgeparams.width = FloatUtils.dip2px(context, 40);
			btnImgeparams.height = FloatUtils.dip2px(context, 40);
			btnImgeparams.topMargin = FloatUtils.dip2px(context, 5);
			btnImgeparams.bottomMargin = FloatUtils.dip2px(context, 5);
			btnImge.setLayoutParams(btnImgeparams);

			//菜单标题
			TextView textView = new TextView(context);
			textView.setText(mTitles.get(index));
			textView.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体样式粗体
			textView.setTextSize(10);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.parseColor(textColor));

			linearLayout.addView(textView);
			// 设置点击事件
			linearLayout.setOnClickListener(new OnClickFloatListener(context, i, mTitles, listener));
			menuView.addView(linearLayout, new LinearLayout.LayoutParams(FloatUtils.dip2px(context, 50), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		menuView.setLayoutParams(params);
		this.setContentView(menuView);
	}

	public MenuViewPopupWindow setOnPopupClickListener(OnPopupClickListener listener) {
		this.listener = listener;
		return this;
	}

	//创建菜单点击回调接口
	public interface OnPopupClickListener {
		void OnPopupClick(int v, String itemName);
	}
}
