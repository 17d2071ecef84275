/*
 * Gift code check listener whose success and failure callbacks both return without acting, so the
 * failure message is dropped.
 */
package com.dalnezo.sdk.api;

/**
 * 礼品码校验
 */
class GiftCodeCheckListener implements YmCheckGiftCodeListener {
    @SuppressWarnings("unused")
    final YmBridgeApi owner;

    GiftCodeCheckListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String msg) {
    }
}
