package com.dalnezo.component;

import android.content.DialogInterface;
import android.view.View;

import com.dalnezo.component.dialog.CommonDialog;
import com.dalnezo.sdk.channel.vivo.unionads.R;

/**
 * Reports the comment guide dialog's events: each button reports its choice and closes the
 * dialog; closing the window with back reports onClose.
 */
class CommentGuideListener implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnCancelListener {
    final CommonDialog dialog;
    final ComDialogListener listener;

    CommentGuideListener(CommonDialog dialog, ComDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface shownDialog) {
        listener.onShow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface cancelledDialog) {
        listener.onClose();
    }
}
