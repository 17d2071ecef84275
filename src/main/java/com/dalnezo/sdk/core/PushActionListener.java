/*
 * Callback for turning on vivo push: it logs the reported state and, when the state is 0, asks
 * PushManager to fetch the registration id with the same context.
 */
package com.dalnezo.sdk.core;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.dalnezo.common.utils.LogUtil;

final class PushActionListener implements IPushActionListener {
   final Context context;

   PushActionListener(Context context) {
      this.context = context;
   }

   public void onStateChanged(int state) {
      LogUtil.i(PushManager.TAG, "TurnOnPush state= " + state);
      if (state == 0) {
         PushManager.fetchRegId(this.context);
      }

   }
}
