/*
 * Volley string request for the ad config. Its only addition is a header map that is built per
 * request from app, device and screen details and then signed. The cpId, context and userType
 * given at construction feed those headers, while the response and errors go to the listeners
 * passed to the super constructor.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalnezo.common.utils.DisplayUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SignUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class AdConfigRequest extends StringRequest {
    final AdManager manager;
    final String cpId;
    final Context context;
    final int userType;

    AdConfigRequest(AdManager adManager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String cpId, Context context, int userType) {
        super(method, url, listener, errorListener);
        this.manager = adManager;
        this.cpId = cpId;
        this.context = context;
        this.userType = userType;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley calls getHeaders when it sends the request, so the timestamp and screen size are
        // read fresh each time.
        Map<String, String> headersMap = new HashMap<>();
        try {
            headersMap.put("game-cp-id", this.cpId);
            headersMap.put("game-pkg-name", SDKUtils.getPackageName(this.context));
        } catch (Exception e) {
        }
        // Each block swallows its own exception. If a step throws, the headers put before it stay
        // and every later one is left out, including the signature.
        try {
            String appName = SDKUtils.getAppName(this.context);
            headersMap.put("appName", URLEncoder.encode(appName, "utf-8"));
            headersMap.put("appChannel", SDKUtils.getUmengAnalyticsChannel(this.context));
            headersMap.put("appVersion", String.valueOf(SDKUtils.getVersionCode(this.context)));
            headersMap.put("sdkVersion", "4720_5852_20230222");
            headersMap.put("osVersion", SDKUtils.getSystemVersion());
            headersMap.put("osTs", String.valueOf(System.currentTimeMillis() / 1000));
            headersMap.put("pType", SDKUtils.getSystemModel());
            headersMap.put("pw", String.valueOf(DisplayUtil.getScreenWidth(this.context)));
            headersMap.put("ph", String.valueOf(DisplayUtil.getScreenHeight(this.context)));
            headersMap.put("uType", String.valueOf(this.userType));
            // The signature is computed over the map as it stands, holding every header above but
            // not sg itself, together with cpId.
            headersMap.put("sg", SignUtils.getSign(headersMap, this.cpId));
        } catch (Exception e) {
        }
        return headersMap;
    }
}
