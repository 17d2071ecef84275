/*
 * TimerTask scheduled by VivoUnionHelper.loginDelayed that starts the vivo login once, running on
 * the Timer's thread rather than the UI thread.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.TimerTask;

final class LoginTask extends TimerTask {
    final Activity activity;

    LoginTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VivoUnionSDK.login(activity);
        cancel();
    }
}
