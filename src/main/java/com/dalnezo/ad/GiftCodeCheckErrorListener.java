/*
 * Volley error callback for a gift-code check. It logs the error's message and then calls onFailed
 * with an empty reason, which is also the reason the check's response listener gives when a code
 * is rejected.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;

class GiftCodeCheckErrorListener implements Response.ErrorListener {
    final VivoAdApi api;
    final YmCheckGiftCodeListener listener;

    GiftCodeCheckErrorListener(VivoAdApi api, YmCheckGiftCodeListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e("onErrorResponse: " + volleyError.getMessage());
        listener.onFailed("");
    }
}
