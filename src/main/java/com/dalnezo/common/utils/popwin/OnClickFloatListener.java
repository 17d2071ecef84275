package com.dalnezo.common.utils.popwin;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Tap on a float menu item: closes the menu and reports the item's index and title.
 */
class OnClickFloatListener implements View.OnClickListener {
	final Context context;
	final int index;
	final List<String> titles;
	final MenuViewPopupWindow.OnPopupClickListener listener;

	OnClickFloatListener(Context context, int index, List<String> titles, MenuViewPopupWindow.OnPopupClickListener listener) {
		this.context = context;
		this.index = index;
		this.titles = titles;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (MenuViewPopupWindow.instance != null) {
			MenuViewPopupWindow.instance.dismiss();
		}
		listener.OnPopupClick(index, titles.get(index));
	}
}
