/*
 * Runnable that starts the reachability probe on AdDefender's single executor thread.
 */
package com.dalnezo.ad;

import com.dalnezo.common.utils.VolleyUtils;

/**
 * Opens AdDefender.GOOGLE_URL and waits for the answer, which DefenderUrlListener records. Runs on
 * the defender's thread before AdDefenderCheckTask.
 */
class DefenderUrlTask implements Runnable {
    final AdDefender defender;

    DefenderUrlTask(AdDefender adDefender) {
        this.defender = adDefender;
    }

    @Override
    public void run() {
        // Reads the static context set by AdDefender.init, so it must run only after init.
        VolleyUtils.openUrl(AdDefender.context, AdDefender.GOOGLE_URL, new DefenderUrlListener(defender));
    }
}
