/*
 * Dialog listener that ends the game on confirm by finishing the shared activity, clearing it and
 * exiting the process; cancel does nothing.
 */
package com.dalnezo.sdk.api;

/**
 * 退出游戏对话框监听
 */
class ExitDialogListener implements YmDialogListener {
    final YmBridgeApi owner;

    ExitDialogListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        YmBridgeApi.activity.finish();
        YmBridgeApi.activity = null;
        System.exit(0);
    }

    @Override
    public void onCancel() {
        // nothing to do
    }
}
