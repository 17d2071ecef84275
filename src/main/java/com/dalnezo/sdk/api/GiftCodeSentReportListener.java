/*
 * Listener for the gift code sent report; both the success and the failure callback return without
 * acting, and the failure message is dropped.
 */
package com.dalnezo.sdk.api;

/**
 * 礼品码发放上报
 */
class GiftCodeSentReportListener implements YmCheckGiftCodeListener {
    @SuppressWarnings("unused")
    final YmBridgeApi owner;

    GiftCodeSentReportListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String msg) {
    }
}
