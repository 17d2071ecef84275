/*
 * Adapts a Volley error callback to a BaseResponseListener by passing the VolleyError message to
 * onFailure. That message can be null, since a Throwable need not carry one.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.sdk.api.BaseResponseListener;

class ErrorForwardListener implements Response.ErrorListener {
    final AdTracker tracker;
    final BaseResponseListener listener;

    ErrorForwardListener(AdTracker tracker, BaseResponseListener listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    public void onErrorResponse(VolleyError error) {
        this.listener.onFailure(error.getMessage());
    }
}
