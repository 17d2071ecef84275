/*
 * Records the outcome of a URL open on the defender. Success sets its openGoogle flag to true, and
 * error sets it to false.
 */
package com.dalnezo.ad;

import com.dalnezo.common.utils.IOpenUrlListener;

class DefenderUrlListener implements IOpenUrlListener {
    final AdDefender defender;

    DefenderUrlListener(AdDefender adDefender) {
        this.defender = adDefender;
    }

    @Override
    public void onSuccess() {
        this.defender.openGoogle = true;
    }

    @Override
    public void onError() {
        this.defender.openGoogle = false;
    }
}
