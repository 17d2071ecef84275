package com.dalnezo.component;

/**
 * Outcomes of a component dialog: shown, confirmed, cancelled, closed.
 */
public interface ComDialogListener {

    void onShow();

    void onConfirm();

    void onCancel();

    void onClose();
}
