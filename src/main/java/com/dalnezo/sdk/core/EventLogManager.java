/*
 * Builds one JSON record per ad event and posts it to a fixed log endpoint. init must run first;
 * it stores the context in a process-wide singleton, which getInstance then hands out. logAdEvent
 * reads that context for the package name, checks AdManager's enableEventLog switch and the stored
 * login_uid setting on each call, and passes the HTTP result to EventLogCallback, which only logs
 * it.
 */
package com.dalnezo.sdk.core;

import android.content.Context;

import com.dalnezo.ad.AdManager;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件打点管理类
 */

public class EventLogManager {
    /**
     * Set once by init(); getInstance() throws until then.
     */
    private static EventLogManager instance;
    private Context context;

    private EventLogManager(Context context) {
        this.context = context;
    }

    public static EventLogManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("AdTracker must be init before call getInstance().");
        }

        return instance;
    }

    /**
     * Only the first context is kept and later calls leave it in place, but the success line is
     * logged on every call.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (EventLogManager.class) {
                if (instance == null) {
                    instance = new EventLogManager(context);
                }
            }
        }

        LogUtil.i("CQSDK EventLogManager", "EventLogManager init success");
    }

    public void logAdEvent(String adType, String adAction, String adSlotId, int errCode, String errMsg) {
        // Nothing is sent when init was given no context.
        if(null == context) {
            return;
        }

        // The switch is read on every call, so changing it affects the next event.
        if(!AdManager.getInstance().enableEventLog()) {
            return;
        }

        // The timestamp field below is in whole seconds, e.g. 1700000000999 ms gives 1700000000.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pkgName", SDKUtils.getPackageName(context));
            jsonObject.put("uid", SettingSp.getInstance().getStringValue("login_uid"));
            jsonObject.put("adType", adType);
            jsonObject.put("adAction", adAction);
            jsonObject.put("adSlotId", adSlotId);
            jsonObject.put("errCode", errCode);
            jsonObject.put("errMsg", errMsg);
            // 时间戳
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            // A failed put is only logged; the object is still posted with the fields set before
            // it.
            LogUtil.e("CQSDK EventLogManager", e.getMessage());
        }

        String url = "https://log.eventlog-host.example/eventLog/v1/adEvent";
        // The POST runs asynchronously, so logAdEvent returns before any reply.
        VolleyUtils.doPost(context, url, jsonObject, new EventLogCallback(this));
    }
}
