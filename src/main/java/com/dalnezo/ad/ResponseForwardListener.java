/*
 * Volley success handler for AdTracker requests. It casts the raw response to JSONObject and
 * forwards it to the BaseResponseListener; a null response is dropped, and no callback fires for
 * it.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONObject;

class ResponseForwardListener implements Response.Listener {
    final AdTracker tracker;
    final BaseResponseListener listener;

    ResponseForwardListener(AdTracker tracker, BaseResponseListener listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    public void onResponse(Object response) {
        this.dispatchSuccess((JSONObject)response);
    }

    public void dispatchSuccess(JSONObject response) {
        if (response != null) {
            this.listener.onSuccess(response);
        }

    }
}
