/*
 * Exit button handler for the real-name failure dialog: it dismisses the dialog, schedules
 * ExitTask 500 ms later on a new Timer thread, and finishes the activity.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import java.util.Timer;

final class ExitButtonListener implements View.OnClickListener {
    final AlertDialog dialog;
    final Activity activity;

    ExitButtonListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Scheduled before finish() so the delayed process exit is set up while the activity is
        // still alive.
        new Timer().schedule(new ExitTask(this), 500);
        activity.finish();
    }
}
