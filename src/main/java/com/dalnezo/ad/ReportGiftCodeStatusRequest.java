package com.dalnezo.ad;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalnezo.common.utils.DisplayUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.SignUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST request with a JSON body that reports a gift code as sent. Its headers are built the same way as in
 * ExchangeJsonRequest; the cp id is the stored game cp name, as the gift exchange sends it.
 */
class ReportGiftCodeStatusRequest extends JsonObjectRequest {
    final VivoAdApi adApi;
    final Activity activity;

    ReportGiftCodeStatusRequest(VivoAdApi adApi, int method, String url, JSONObject body, GiftCodeStatusResponseListener listener, GiftCodeStatusErrorListener errorListener, Activity activity) {
        super(method, url, body, listener, errorListener);
        this.adApi = adApi;
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        String cpId = "";

        // The two id headers sit in their own try, so a failure there does not skip the rest.
        try {
            cpId = SettingSp.getInstance().getStringValue("game_cp_name");
            headers.put("game-cp-id", cpId);
            headers.put("game-pkg-name", SDKUtils.getPackageName(this.activity));
        } catch (Exception e) {
            ;
        }

        try {
            headers.put("app_name", URLEncoder.encode(SDKUtils.getAppName(this.activity), "utf-8"));
            headers.put("app_channel", SDKUtils.getUmengAnalyticsChannel(this.activity));
            headers.put("app_version", String.valueOf(SDKUtils.getVersionCode(this.activity)));
            headers.put("sdk_version", "4720_5852_20230222");
            headers.put("os_version", SDKUtils.getSystemVersion());
            headers.put("os_ts", String.valueOf(System.currentTimeMillis() / 1000L));
            headers.put("p_type", SDKUtils.getSystemModel());
            headers.put("pw", String.valueOf(DisplayUtil.getScreenWidth(this.activity)));
            headers.put("ph", String.valueOf(DisplayUtil.getScreenHeight(this.activity)));
            // The signature covers the headers put before it, so it must stay last.
            headers.put("sg", SignUtils.getSign(headers, cpId));
        } catch (Exception e) {
            ;
        }

        return headers;
    }
}
