/*
 * TimerTask fired by ExitButtonListener's timer that ends the process with status 0.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

class ExitTask extends TimerTask {
    final ExitButtonListener listener;

    ExitTask(ExitButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        System.exit(0);
        cancel();
    }
}
