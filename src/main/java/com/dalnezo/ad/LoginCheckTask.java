/*
 * Periodic timer check that decides whether to call VivoUnionHelper.login for the stored activity.
 * It uses VivoAdApi's anti-addiction check, AdManager's defender switch and AdDefender's verdict.
 * With anti-addiction on, the first run logs in and cancels the task.
 */
package com.dalnezo.ad;

import android.app.Activity;

import com.dalnezo.sdk.api.VivoUnionHelper;

import java.util.TimerTask;

/**
 * Repeating timer check that may force the platform login.
 */
class LoginCheckTask extends TimerTask {
    final VivoAdApi api;
    /**
     * Held for the whole life of the task and passed to login.
     */
    final Activity activity;

    LoginCheckTask(VivoAdApi api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    @Override
    public void run() {
        // With anti-addiction off, login is forced only if the defender is enabled and the user
        // failed its checks. Otherwise the task returns and runs again on the next tick.
        if (!this.api.isAntiAddictionEnabled()) {
            if (!AdManager.getInstance().enableDefender()) {
                return;
            }
            if (AdDefender.getInstance().isValidUser()) {
                return;
            }
        }
        // Reached when anti-addiction is on, or when the defender is on and has marked the user
        // invalid.
        VivoUnionHelper.login(this.activity);
        // Stops further runs once login has been triggered.
        cancel();
    }
}
