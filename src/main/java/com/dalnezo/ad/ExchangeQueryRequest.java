/*
 * Volley string request for the gift-code GET query, carrying the same signed header set as the
 * exchange POST request. getHeaders rebuilds the map on each call, so os_ts and sg are recomputed
 * every time Volley asks for headers.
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

class ExchangeQueryRequest extends StringRequest {
    final GiftExchangeManager manager;
    final String cpId;
    final Context context;

    ExchangeQueryRequest(GiftExchangeManager manager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String cpId, Context context) {
        super(method, url, listener, errorListener);
        this.manager = manager;
        this.cpId = cpId;
        this.context = context;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // This sits in its own try, so a failed package lookup still lets the app and device
        // headers follow.
        try {
            headers.put("game-cp-id", this.cpId);
            headers.put("game-pkg-name", SDKUtils.getPackageName(this.context));
        } catch (Exception e) {
        }

        // An exception here stops the remaining headers and the sign, and it is swallowed. The
        // request is then sent with the partial map.
        try {
            headers.put("app_name", URLEncoder.encode(SDKUtils.getAppName(this.context), "utf-8"));
            headers.put("app_channel", SDKUtils.getUmengAnalyticsChannel(this.context));
            headers.put("app_version", String.valueOf(SDKUtils.getVersionCode(this.context)));
            headers.put("sdk_version", "4720_5852_20230222");
            headers.put("os_version", SDKUtils.getSystemVersion());
            headers.put("os_ts", String.valueOf(System.currentTimeMillis() / 1000L));
            headers.put("p_type", SDKUtils.getSystemModel());
            headers.put("pw", String.valueOf(DisplayUtil.getScreenWidth(this.context)));
            headers.put("ph", String.valueOf(DisplayUtil.getScreenHeight(this.context)));
            // This must stay last, since the sign covers only the headers already in the map.
            headers.put("sg", SignUtils.getSign(headers, this.cpId));
        } catch (Exception e) {
        }

        return headers;
    }
}
