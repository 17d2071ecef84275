/*
 * Fetches the user agreement and privacy policy texts over HTTP and caches them for lookup.
 * fetchLegalDocs queues two Volley GET requests on the shared queue, one per document key. On
 * reply, PrivacyResponseListener calls back into parseResponse and stores the decoded content in
 * the static legalTexts map under that key. getLegalText reads the map.
 */
package com.dalnezo.sdk.core;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dalnezo.common.utils.VolleyUtils;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyManager {
    /**
     * Created eagerly at class load, so getInstance needs no init step.
     */
    private static final PrivacyManager instance = new PrivacyManager();
    /**
     * Written from response callbacks and read by getLegalText; the keys are the request keys,
     * such as getPrivacyPolicy.
     */
    static Map<String, String> legalTexts = new HashMap();

    private PrivacyManager() {

    }

    public static PrivacyManager getInstance() {
        return instance;
    }

    /**
     * 请求协议内容
     */
    public void fetchLegalDocs(final Context context, String appKey) {
        final String domain = "http://adview.sdk-api.example/adview-api/legal";

        // 请求用户协议
        String uaKey = "getUserAgreement";
        requestLegal(context, domain, appKey, uaKey);

        // 请求隐私政策
        String ppKey = "getPrivacyPolicy";
        // The two requests run independently, so either text may arrive first, or not at all.
        requestLegal(context, domain, appKey, ppKey);
    }

    /**
     * Yields an empty string until the reply for that key has been stored.
     */
    public String getLegalText(String key) {
        if (legalTexts != null && legalTexts.containsKey(key)) {
            return legalTexts.get(key);
        }

        return "";
    }

    /**
     * 请求协议内容
     *
     * @param domain   api地址
     * @param appKey   游戏的appkey
     * @param key      getUserAgreement或者getPrivacyPolicy
     */
    private void requestLegal(Context context, String domain, String appKey, String key) {
        String packageName = SDKUtils.getPackageName(context);
        String umChannel = SDKUtils.getUmengAnalyticsChannel(context);
        // 请求地址
        String url = domain + "/" + key + "/" + umChannel + "/" + appKey + "/" + packageName;
        LogUtil.i("PrivacyManager", "url=" + url);
        // Both requests go through the SDK's shared request queue.
        RequestQueue queue = VolleyUtils.getRequestQueue(context);
        PrivacyStringRequest stringRequest = new PrivacyStringRequest(this,
                Request.Method.GET,
                url,
                new PrivacyResponseListener(this, key),
                new PrivacyErrorListener(this));
        queue.add(stringRequest);
    }

    /**
     * Returns null when the body is not JSON; absent fields default to code 0 and empty strings,
     * so a reply without a code is not treated as success.
     */
    final BaseResponse parseResponse(String response) {
        BaseResponse baseResponse = null;
        try {
            JSONObject responseObj = new JSONObject(response);
            baseResponse = new BaseResponse();
            baseResponse.setCode(responseObj.optInt("code", 0));
            baseResponse.setMessage(responseObj.optString("message", ""));
            baseResponse.setData(responseObj.optString("data", ""));
        } catch (JSONException je) {
            LogUtil.e("PrivacyManager", je.getMessage());
        }

        return baseResponse;
    }
}
