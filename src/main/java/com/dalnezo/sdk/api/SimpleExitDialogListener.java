/*
 * Exit dialog choice for the simple bridge: confirming finishes the shared activity, clears its
 * static reference and ends the process; cancelling does nothing, so the game keeps running.
 */
package com.dalnezo.sdk.api;

class SimpleExitDialogListener implements YmDialogListener {
    final YmBridgeSimpleApi api;

    SimpleExitDialogListener(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onConfirm() {
        // finish runs before the static field is cleared, because it is called through that field.
        YmBridgeSimpleApi.activity.finish();
        YmBridgeSimpleApi.activity = null;
        System.exit(0);
    }

    @Override
    public void onCancel() {
        // empty
    }
}
