/*
 * Relays the exit dialog's choices to the app's YmDialogListener. Cancel goes to onCancel and
 * confirm to onConfirm, and nothing else is done.
 */
package com.dalnezo.ad;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.dalnezo.sdk.api.YmDialogListener;

class ExitDialogCallback implements VivoExitCallback {
    final VivoAdApi api;
    final YmDialogListener listener;

    ExitDialogCallback(VivoAdApi api, YmDialogListener ymDialogListener) {
        this.api = api;
        this.listener = ymDialogListener;
    }

    @Override
    public void onExitCancel() {
        this.listener.onCancel();
    }

    @Override
    public void onExitConfirm() {
        this.listener.onConfirm();
    }
}
