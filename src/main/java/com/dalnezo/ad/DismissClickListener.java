/*
 * Bottom-button click handler for a FeedbackDialog that dismisses the same dialog instance passed
 * to its constructor.
 */
package com.dalnezo.ad;

import com.dalnezo.component.dialog.FeedbackDialog;

class DismissClickListener implements FeedbackDialog.FeedbackDialogOnClickListener {
    final FeedbackDialogRunnable owner;
    final FeedbackDialog dialog;

    DismissClickListener(FeedbackDialogRunnable owner, FeedbackDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick() {
        this.dialog.dismiss();
    }
}
