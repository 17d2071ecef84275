/*
 * Logs the server reply to the registration-id report; nothing is retried or stored.
 */
package com.dalnezo.sdk.core;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONObject;

final class RegIdReportCallback implements BaseResponseListener {
   RegIdReportCallback() {
   }

   public void onSuccess(JSONObject resultObj) {
      // A null success payload is ignored rather than logged.
      if (resultObj != null) {
         LogUtil.i(PushManager.TAG, "ReportRegId onSuccess callback=" + resultObj.toString());
      }

   }

   public void onFailure(String errMsg) {
      LogUtil.e(PushManager.TAG, "ReportRegId onFailure errMsg=" + errMsg);
   }
}
