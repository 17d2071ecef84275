/*
 * Wraps the vivo push client. initPush sets it up with the privacy statement agreed and then
 * checks the manifest, and turnOnPush enables push. Its listener chain then runs:
 * PushActionListener calls fetchRegId, RegIdQueryListener passes the id to reportRegId, and
 * reportRegId posts the id and package name to the SDK server, with the reply going to
 * RegIdReportCallback.
 */
package com.dalnezo.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
   static final String TAG = "h";

   public static void initPush(Context context) {
      try {
         PushConfig config = (new PushConfig.Builder()).agreePrivacyStatement(true).build();
         // A VivoPushException is only printed; checkManifest still runs afterwards.
         PushClient.getInstance(context).initialize(config);
      } catch (VivoPushException ve) {
         ve.printStackTrace();
      }

      checkManifest(context);
   }

   public static void checkManifest(Context context) {
      try {
         PushClient.getInstance(context).checkManifest();
      } catch (VivoPushException ve) {
         ve.printStackTrace();
      }

   }

   public static void turnOnPush(Context context) {
      // The client is fetched for the application context, while the listener keeps the passed-in
      // context for the later regId fetch.
      PushClient.getInstance(context.getApplicationContext()).turnOnPush(new PushActionListener(context));
   }

   public static void fetchRegId(Context context) {
      RegIdQueryListener regIdQueryListener = new RegIdQueryListener(context);
      PushClient.getInstance(context).getRegId(regIdQueryListener);
   }

   static void reportRegId(Context context, String regId) {
      // Nothing is sent for a null context or a null or empty regId.
      if (context != null && !TextUtils.isEmpty(regId)) {
         JSONObject jsonObject = new JSONObject();

         try {
            jsonObject.put("pkgName", SDKUtils.getPackageName(context));
            jsonObject.put("regId", regId);
         } catch (JSONException je) {
            LogUtil.e(TAG, je.getMessage());
         }

         String reportRegIdUrl = "https://adview.sdk-api.example/adview-api/pushApi/v1/reportRegId";
         VolleyUtils.doPost(context, reportRegIdUrl, jsonObject, new RegIdReportCallback());
      }
   }
}
