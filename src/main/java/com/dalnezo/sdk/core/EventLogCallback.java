/*
 * Completion listener for the ad-event POST from EventLogManager: success prints the reply JSON
 * and failure prints the message, both under the CQSDK EventLogManager tag.
 */
package com.dalnezo.sdk.core;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONObject;

class EventLogCallback implements BaseResponseListener {
    final EventLogManager manager;

    EventLogCallback(EventLogManager manager) {
        this.manager = manager;
    }

    public void onSuccess(JSONObject resultObj) {
        LogUtil.i("CQSDK EventLogManager", resultObj.toString());
    }

    public void onFailure(String errMsg) {
        LogUtil.e("CQSDK EventLogManager", errMsg);
    }
}
