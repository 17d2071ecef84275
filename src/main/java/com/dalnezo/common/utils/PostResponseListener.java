package com.dalnezo.common.utils;

import com.android.volley.Response;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONObject;

/**
 * Hands the answer of a VolleyUtils.doPost to its BaseResponseListener.
 */
class PostResponseListener implements Response.Listener<JSONObject> {
    final BaseResponseListener listener;

    PostResponseListener(BaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
