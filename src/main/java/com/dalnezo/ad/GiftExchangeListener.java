/*
 * Callback through which the game learns the result of a gift code exchange.
 */
package com.dalnezo.ad;

/**
 * Result of a gift code exchange, given to the game.
 */
public interface GiftExchangeListener {

    void onSuccess(int exchangeCodeType, String giftCode, String giftName);

    void onFailed(int code, String message);
}
