package com.dalnezo.pay;

/**
 * Result of pay(OrderInfo, PayCallback).
 */
public interface PayCallback {

    void success();

    void fail(int code, String msg);
}
