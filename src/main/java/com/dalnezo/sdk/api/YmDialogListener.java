/*
 * Callback pair for a two-button dialog; each implementer decides what each button does.
 */
package com.dalnezo.sdk.api;

/**
 * Result of a two-choice dialog (privacy consent, exit).
 */
public interface YmDialogListener {

    void onConfirm();

    void onCancel();
}
