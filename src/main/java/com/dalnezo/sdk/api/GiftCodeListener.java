package com.dalnezo.sdk.api;

/**
 * 礼品码校验
 */
class GiftCodeListener implements YmCheckGiftCodeListener {
    @SuppressWarnings("unused")
    final YmBridgeApi owner;

    GiftCodeListener(YmBridgeApi owner) {
        this.owner = owner;
    }

    /**
     * Both outcomes are ignored, and owner is held but never read.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String msg) {
    }
}
