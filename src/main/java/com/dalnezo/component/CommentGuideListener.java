package com.dalnezo.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.dalnezo.component.dialog.CommonDialog;
import com.dalnezo.sdk.channel.vivo.unionads.R;

/**
 * Reports the comment guide dialog's events; either button closes the dialog.
 */
class CommentGuideListener implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    final Activity activity;
    final CommonDialog dialog;
    final ComDialogListener listener;

    CommentGuideListener(Activity activity, CommonDialog dialog, ComDialogListener listener) {
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface d) {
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
    public void onDismiss(DialogInterface d) {
        listener.onClose();
    }
}
