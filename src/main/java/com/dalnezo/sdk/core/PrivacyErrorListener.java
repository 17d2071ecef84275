/*
 * Volley error listener for the legal-document requests; it only logs the error message, so a
 * failed fetch leaves the cached text unchanged.
 */
package com.dalnezo.sdk.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;

class PrivacyErrorListener implements Response.ErrorListener {
    final PrivacyManager manager;

    PrivacyErrorListener(PrivacyManager manager) {
        this.manager = manager;
    }

    public void onErrorResponse(VolleyError error) {
        LogUtil.e("PrivacyManager", "onErrorResponse: " + error.getMessage());
    }
}
