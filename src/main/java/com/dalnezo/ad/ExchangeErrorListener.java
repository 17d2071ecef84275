/*
 * Volley error handler for the gift-exchange submit request. It logs the error message and reports
 * code 1003 with an empty message to the caller's GiftExchangeListener.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;

class ExchangeErrorListener implements Response.ErrorListener {
    final GiftExchangeManager manager;
    final GiftExchangeListener listener;

    ExchangeErrorListener(GiftExchangeManager manager, GiftExchangeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        LogUtil.e("GiftExchangeManager", "onErrorResponse: " + error.getMessage());
        this.listener.onFailed(1003, "");
    }
}
