package com.dalnezo.sdk.api;

import com.dalnezo.sdk.api.YmDialogListener;

class ExitDialogListener2 implements YmDialogListener {
    final YmBridgeSimpleApi api;

    ExitDialogListener2(YmBridgeSimpleApi api) {
        this.api = api;
    }

    @Override
    public void onConfirm() {
        YmBridgeSimpleApi.activity.finish();
        YmBridgeSimpleApi.activity = null;
        System.exit(0);
    }

    @Override
    public void onCancel() {
        // empty
    }
}
