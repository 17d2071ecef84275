/*
 * Volley error handler for the gift-code query. It logs the message and reports code 1003 with an
 * empty message, which ExchangeQueryCallback turns into a fixed failure text.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;

class QueryErrorListener implements Response.ErrorListener {
    final GiftExchangeManager manager;
    final QueryExchangeCodeListener listener;

    QueryErrorListener(GiftExchangeManager manager, QueryExchangeCodeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        LogUtil.e("GiftExchangeManager", "onErrorResponse: " + error.getMessage());
        this.listener.onFailed(1003, "");
    }
}
