/*
 * Second step of a gift exchange: it receives the decoded result of the code query and decides
 * whether to submit the exchange. Result 1002 leads to a check of a local flag saved by an earlier
 * successful exchange, while any other result goes to the caller as a failure with the server's
 * message.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.dalnezo.common.utils.MD5Util;
import com.dalnezo.common.utils.SettingSp;

import org.json.JSONObject;

class ExchangeQueryCallback implements QueryExchangeCodeListener {
    final GiftExchangeManager manager;
    final GiftExchangeListener listener;
    final Context context;
    final String cpId;
    final String exchangeCode;

    ExchangeQueryCallback(GiftExchangeManager manager, GiftExchangeListener listener, Context context, String cpId, String exchangeCode) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.cpId = cpId;
        this.exchangeCode = exchangeCode;
    }

    public void onSuccess(JSONObject data) {
        int result = data.optInt("result", 0);
        String giftCode = data.optString("giftCode", "");
        String giftName = data.optString("giftName", "");
        String message = data.optString("message", "");
        if (result == 1002) {
            // The flag key is the MD5 of the gift name, then "_", then the gift code. This is the
            // same key that ExchangeResponseListener sets after a successful exchange.
            boolean exchanged = SettingSp.getInstance().getBooleanValue(MD5Util.getMD5String(giftName) + "_" + giftCode);
            if (exchanged) {
                this.listener.onFailed(1003, "已经兑换过了！");
            } else {
                this.manager.submitExchange(this.context, this.cpId, this.exchangeCode, this.listener);
            }
        } else {
            this.listener.onFailed(result, message);
        }

    }

    public void onFailed(int code, String message) {
        // Query failures reach the caller with their own code but a fixed failure text.
        this.listener.onFailed(code, "兑换失败");
    }
}
