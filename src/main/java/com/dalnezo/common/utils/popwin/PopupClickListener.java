package com.dalnezo.common.utils.popwin;

/**
 * Float menu item tap. index is the item's position in the menu, from 0.
 */
public interface PopupClickListener {

    void click(int index);
}
