package com.dalnezo.common.utils.dialog;

/**
 * Bottom buttons of YmDialogAlert: positive is onAgree, negative is onExit.
 */
public interface YmDialogOnClickListener {

    void onAgree();

    void onExit();
}
