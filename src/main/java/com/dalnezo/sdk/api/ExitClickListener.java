/*
 * Exit button handler for the login dialog: it dismisses the dialog, schedules ExitAppTask 500 ms
 * later on a new Timer, and finishes the activity held by LoginDialogTask.
 */
package com.dalnezo.sdk.api;

import android.app.AlertDialog;
import android.view.View;

import java.util.Timer;

class ExitClickListener implements View.OnClickListener {
    final LoginDialogTask task;
    final AlertDialog dialog;

    ExitClickListener(LoginDialogTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new Timer().schedule(new ExitAppTask(this), 500);
        task.activity.finish();
    }
}
