/*
 * Runnable that builds and shows a cancelable feedback dialog on the given activity. The dialog
 * shows a fixed contact label followed by VivoAdApi.feedbackText, and its bottom button dismisses
 * it.
 */
package com.dalnezo.ad;

import android.app.Activity;

import com.dalnezo.component.dialog.FeedbackDialog;

class FeedbackDialogRunnable implements Runnable {
    final VivoAdApi api;
    final Activity activity;

    FeedbackDialogRunnable(VivoAdApi api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    public void run() {
        FeedbackDialog dialog = new FeedbackDialog(this.activity);
        dialog.setCancelable(true);
        dialog.setContact("反馈邮箱：" + VivoAdApi.feedbackText).setOnClickBottomListener(new DismissClickListener(this, dialog)).show();
    }
}
