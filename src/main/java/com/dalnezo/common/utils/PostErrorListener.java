package com.dalnezo.common.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.sdk.api.BaseResponseListener;

/**
 * Hands the error of a VolleyUtils.doPost to its BaseResponseListener as a message, which may be
 * null.
 */
class PostErrorListener implements Response.ErrorListener {
    final BaseResponseListener listener;

    PostErrorListener(BaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onFailure(error.getMessage());
    }
}
