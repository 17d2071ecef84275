package com.dalnezo.sdk.api;

import org.json.JSONObject;

/**
 * Result of a JSON request: the response object, or the error message.
 */
public interface BaseResponseListener {

    void onSuccess(JSONObject response);

    void onFailure(String errMsg);
}
