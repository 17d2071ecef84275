/*
 * Handles the server reply to an ACTIVATION event report. A reply whose errcode is 0 sets the
 * shared-preferences flag tracker_interstitial_show_reported to true, and a failure is only
 * logged.
 */
package com.dalnezo.ad;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONObject;

class ActivationReportListener implements BaseResponseListener {
    final VivoActivationCallback parent;

    ActivationReportListener(VivoActivationCallback parent) {
        this.parent = parent;
    }

    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                LogUtil.i("AdTracker", "Report ActivationEvent onSuccess" + response.toString());
                // A missing errcode reads as -1, so the flag is set only when the server sends 0
                // explicitly.
                int errcode = response.optInt("errcode", -1);
                if (errcode == 0) {
                    SettingSp.getInstance().setBooleanValue("tracker_interstitial_show_reported", true);
                }
            } catch (Exception e) {
                LogUtil.e("AdTracker", e.getMessage());
            }
        }

    }

    public void onFailure(String errMsg) {
        LogUtil.e("AdTracker", "Report ActivationEvent onFailure errMsg=" + errMsg);
    }
}
