/*
 * Runs the two-request gift code exchange as a singleton. exchange checks that the code is
 * non-empty and then sends a GET query. The query's answer goes to ExchangeQueryCallback, which
 * calls submitExchange to POST the code and the user id only when the query returns 1002 and no
 * local exchanged flag exists. Every outcome reaches the caller's GiftExchangeListener through
 * Volley callbacks, except the empty-code check, which fails synchronously.
 */
package com.dalnezo.ad;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.dalnezo.common.utils.VolleyUtils;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftExchangeManager {

    private static final GiftExchangeManager instance = new GiftExchangeManager();

    private GiftExchangeManager() {
    }

    public static GiftExchangeManager getInstance() {
        return instance;
    }

    public void exchange(Context context, String cpId, String exchangeCode, GiftExchangeListener listener) {
        // A null or empty code fails at once with 1003, and no network call is made.
        if (TextUtils.isEmpty(exchangeCode)) {
            listener.onFailed(1003, "请填写兑换码！");
        } else {
            this.queryExchangeCode(context, cpId, exchangeCode, new ExchangeQueryCallback(this, listener, context, cpId, exchangeCode));
        }

    }

    /**
     * The code is URL-encoded as one path segment, and the request goes to the shared Volley
     * RequestQueue. Results reach the given listener through QueryResponseListener and
     * QueryErrorListener.
     */
    private void queryExchangeCode(Context context, String cpId, String exchangeCode, QueryExchangeCodeListener listener) {
        // The URL path carries the app package name and then the encoded code; for example, the
        // code "A B" becomes "A%20B".
        ExchangeQueryRequest request = new ExchangeQueryRequest(this, Method.GET, "https://gift-api.example/adview-api/giftExchange/queryExchangeCode/" + SDKUtils.getPackageName(context) + "/" + Uri.encode(exchangeCode), new QueryResponseListener(this, listener), new QueryErrorListener(this, listener), cpId, context);
        RequestQueue queue = VolleyUtils.getRequestQueue(context);
        queue.add(request);
    }

    final void submitExchange(Context context, String cpId, String exchangeCode, GiftExchangeListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", exchangeCode);
        params.put("userId", SDKUtils.getUid(context));
        // The body has exactly two fields: code, and userId taken from the uid that SDKUtils
        // returns for this context.
        JSONObject body = new JSONObject(params);
        ExchangeJsonRequest request = new ExchangeJsonRequest(this, Method.POST, "https://gift-api.example/adview-api/giftExchange/exchange", body, new ExchangeResponseListener(this, listener), new ExchangeErrorListener(this, listener), cpId, context);
        RequestQueue queue = VolleyUtils.getRequestQueue(context);
        queue.add(request);
    }

    /**
     * This returns null only when the text is not valid JSON. Otherwise, missing fields default to
     * code 0, an empty message and empty data, so callers see a non-200 code and fail with 1003.
     */
    final BaseResponse parseBaseResponse(String json) {
        BaseResponse response = null;

        try {
            JSONObject object = new JSONObject(json);
            response = new BaseResponse();
            response.setCode(object.optInt("code", 0));
            response.setMessage(object.optString("message", ""));
            response.setData(object.optString("data", ""));
        } catch (JSONException e) {
            LogUtil.e("GiftExchangeManager", e.getMessage());
        }

        return response;
    }
}
