package com.dalnezo.ad;

import com.android.volley.Response;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.StringUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class QueryResponseListener implements Response.Listener<String> {
    final GiftExchangeManager manager;
    final QueryExchangeCodeListener listener;

    QueryResponseListener(GiftExchangeManager manager, QueryExchangeCodeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onResponse(String response) {
        this.dispatchQueryResponse(response);
    }

    /**
     * onSuccess fires only when the code is 200, data is non-blank, and data decodes to a JSON
     * object. Any other outcome, such as bad JSON, another code or blank data, fails with 1003 and
     * an empty message.
     */
    public void dispatchQueryResponse(String body) {
        BaseResponse response = this.manager.parseBaseResponse(body);
        if (response != null && response.getCode() == 200 && StringUtils.isNotBlank(response.getData())) {
            String decoded = "";

            try {
                // Data is URL-decoded as UTF-8. For example, "%7B%22result%22%3A1002%7D" becomes
                // {"result":1002}, and "+" becomes a space.
                decoded = URLDecoder.decode(response.getData(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("GiftExchangeManager", e.getMessage());
            }

            if (StringUtils.isNotBlank(decoded)) {
                try {
                    JSONObject data = new JSONObject(decoded);
                    this.listener.onSuccess(data);
                    return;
                } catch (JSONException e) {
                    LogUtil.e("GiftExchangeManager", e.getMessage());
                }

            }
        }
        this.listener.onFailed(1003, "");
    }
}
