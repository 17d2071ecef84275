/*
 * Event reporting helpers: ad events are only written to the log as JSON, while custom events go
 * to MobclickAgent once the user has agreed to the privacy policy.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据打点
 */
public class AppTrack {

    /**
     * 广告打点
     *
     * @param reportParams
     */
    public static void reportAdEvent(ReportParams reportParams) {
        LogUtil.i("AppTrack",GsonUtils.parseBeanToJson(reportParams));
    }

    /**
     * 友盟自定义事件
     *
     * @param context
     * @param eventId
     * @param eventMsg
     */
    public static void reportUMEvent(Context context, String eventId, String eventMsg) {
        // Defaults to false, so nothing is sent until the agreement flag has been stored.
        boolean isAgreePrivacy = SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false);
        if (isAgreePrivacy) {
            Map<String, Object> map = new HashMap<String, Object>();
            try {
                if (!TextUtils.isEmpty(eventMsg)) {
                    // The message becomes the key with a count of 1. An empty or null message
                    // sends nothing, and any exception is printed and swallowed.
                    map.put(eventMsg, 1);
                    MobclickAgent.onEventObject(context, eventId, map);  // 自定义事件（类型+次数）
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
