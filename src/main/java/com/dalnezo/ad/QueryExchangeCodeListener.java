/*
 * Package-level callback for a gift code query's result.
 */
package com.dalnezo.ad;

import org.json.JSONObject;

/**
 * Result of a gift code query. onSuccess gets the decoded data object of the response.
 */
interface QueryExchangeCodeListener {

    void onSuccess(JSONObject data);

    void onFailed(int code, String message);
}
