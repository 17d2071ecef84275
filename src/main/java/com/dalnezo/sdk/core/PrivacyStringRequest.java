/*
 * Volley string request used for the legal-document GETs; it carries a manager reference and sends
 * no custom headers.
 */
package com.dalnezo.sdk.core;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PrivacyStringRequest extends StringRequest {
    final PrivacyManager manager;

    PrivacyStringRequest(PrivacyManager manager, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = manager;
    }

    /**
     * Returns a new empty map on each call, so no extra headers are added.
     */
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>();
    }
}
