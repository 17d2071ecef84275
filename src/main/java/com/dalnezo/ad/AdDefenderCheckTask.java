/*
 * Checks the device and stores the verdict in the shared static AdDefender.validUser. The five
 * checks run in a fixed order and stop at the first that returns true, which marks the user
 * invalid and reports one event with its own label. Only when all five are false is the user
 * marked valid.
 */
package com.dalnezo.ad;

import com.dalnezo.common.utils.AppTrack;

class AdDefenderCheckTask implements Runnable {
    final AdDefender defender;

    AdDefenderCheckTask(AdDefender adDefender) {
        this.defender = adDefender;
    }

    @Override
    public void run() {
        // The order decides the label. A rooted device that is also an emulator is counted only as
        // root_count.
        if (defender.isRoot()) {
            AdDefender.validUser = false;
            AppTrack.reportUMEvent(AdDefender.context, "event_defender", "root_count");
        } else if (defender.isEmulator()) {
            AdDefender.validUser = false;
            AppTrack.reportUMEvent(AdDefender.context, "event_defender", "emulator_count");
        } else if (defender.isProxy()) {
            AdDefender.validUser = false;
            AppTrack.reportUMEvent(AdDefender.context, "event_defender", "proxy_count");
        } else if (defender.isOpenGoogle()) {
            AdDefender.validUser = false;
            AppTrack.reportUMEvent(AdDefender.context, "event_defender", "vpn_count");
        } else if (defender.isSupportXuexi()) {
            AdDefender.validUser = false;
            AppTrack.reportUMEvent(AdDefender.context, "event_defender", "xx_count");
        } else {
            AdDefender.validUser = true;
        }
    }
}
