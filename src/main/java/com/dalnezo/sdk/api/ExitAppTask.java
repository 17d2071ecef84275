/*
 * Timer task that ends the whole process with exit status 0 when it runs.
 */
package com.dalnezo.sdk.api;

import java.util.TimerTask;

/**
 * Exit logic / 退出游戏逻辑操作类
 */
class ExitAppTask extends TimerTask {
    ExitAppTask(ExitClickListener listener) {
    }

    public void run() {
        System.exit(0);
        this.cancel();
    }
}
