package com.dalnezo.sdk.api;

/**
 * 礼品码校验
 */
class GiftCodeListenerAlt implements YmCheckGiftCodeListener {
    @SuppressWarnings("unused")
    final YmBridgeApi owner;

    GiftCodeListenerAlt(YmBridgeApi owner) {
        this.owner = owner;
    }

    /**
     * Both results are ignored; this listener has no effect.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(String msg) {
    }
}
