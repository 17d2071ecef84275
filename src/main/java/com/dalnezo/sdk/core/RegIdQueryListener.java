/*
 * Receives the vivo push registration-id query result for PushManager.fetchRegId. A received id is
 * forwarded with the stored context to PushManager.reportRegId; failures are only logged.
 */
package com.dalnezo.sdk.core;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.dalnezo.common.utils.LogUtil;

final class RegIdQueryListener implements IPushQueryActionListener {
   final Context context;

   RegIdQueryListener(Context context) {
      this.context = context;
   }

   public void onFail(Object errorCode) {
      // The push client's error code is cast to Integer here, and the id below is cast to String.
      this.onRegIdFailed((Integer)errorCode);
   }

   public void onSuccess(Object regId) {
      this.onRegIdReceived((String)regId);
   }

   public void onRegIdReceived(String regId) {
      LogUtil.i(PushManager.TAG, "GetRegId onSuccess regId=" + regId);
      PushManager.reportRegId(this.context, regId);
   }

   public void onRegIdFailed(Integer errorCode) {
      LogUtil.e(PushManager.TAG, "GetRegId onFail errorCode= " + errorCode);
   }
}
