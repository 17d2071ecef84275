/*
 * Handles a failed ad-config request from Volley by only logging the error message. No AdManager
 * setting is touched, so any values set earlier stay as they were.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnezo.common.utils.LogUtil;

class AdConfigErrorListener implements Response.ErrorListener {
    final AdManager manager;

    AdConfigErrorListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.e("CQSDK AdManager", "onErrorResponse: " + volleyError.getMessage());
    }
}
