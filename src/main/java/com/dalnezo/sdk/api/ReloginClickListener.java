/*
 * Retry button of the login dialog: it dismisses the dialog and calls loginDelayed, which
 * registers the account callback again and starts login 500 ms later.
 */
package com.dalnezo.sdk.api;

import android.app.AlertDialog;
import android.view.View;

class ReloginClickListener implements View.OnClickListener {
    final LoginDialogTask task;
    final AlertDialog dialog;

    ReloginClickListener(LoginDialogTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        VivoUnionHelper.loginDelayed(task.activity, 500);
    }
}
