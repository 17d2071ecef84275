/*
 * Handles the two buttons of a privacy consent dialog. Exit dismisses the dialog and reports
 * onCancel. Agree dismisses it, stores the consent flag, initializes the channel union SDK, tells
 * VivoUnionSDK that privacy was agreed and only then reports onConfirm.
 */
package com.dalnezo.ad;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoUnionSDK;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.dialog.YmDialogAlert;
import com.dalnezo.common.utils.dialog.YmDialogOnClickListener;
import com.dalnezo.sdk.api.YmDialogListener;

class PrivacyDialogClickListener implements YmDialogOnClickListener {
    final VivoAdApi api;
    final YmDialogAlert alert;
    final YmDialogListener listener;
    final Activity activity;

    PrivacyDialogClickListener(VivoAdApi api, YmDialogAlert alert, YmDialogListener listener, Activity activity) {
        this.api = api;
        this.alert = alert;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onExit() {
        alert.dismiss();
        listener.onCancel();
    }

    @Override
    public void onAgree() {
        alert.dismiss();
        // The flag is written before any SDK call, so it is already set if a later step fails.
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        // The SDK is initialized before the consent notice, and both calls use the application
        // context instead of the activity.
        api.initChannelUnionSdk(activity.getApplicationContext());
        VivoUnionSDK.onPrivacyAgreed(activity.getApplicationContext());
        // The caller's confirm callback comes last, after both SDK calls have run.
        listener.onConfirm();
    }
}
