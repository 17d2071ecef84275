/*
 * Volley error callback for a gift-code status update. It logs the error's message and calls
 * onFailed with the same fixed status-update failure text that GiftCodeStatusResponseListener
 * passes on each of its failure paths.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;

class GiftCodeStatusErrorListener implements Response.ErrorListener {
    final VivoAdApi api;
    final YmCheckGiftCodeListener listener;

    GiftCodeStatusErrorListener(VivoAdApi api, YmCheckGiftCodeListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e("onErrorResponse: " + volleyError.getMessage());
        listener.onFailed("状态码状态更新失败");
    }
}
