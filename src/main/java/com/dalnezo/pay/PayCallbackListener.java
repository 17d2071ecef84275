package com.dalnezo.pay;

/**
 * Result of the deprecated pay(PayInfo, PayCallbackListener), with the order numbers vivo returned.
 */
public interface PayCallbackListener {

    void onSuccess(String msg, PayOrderResultInfo resultInfo);

    void onFailure(int code, String msg, PayOrderResultInfo resultInfo);
}
