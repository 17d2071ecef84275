/*
 * Handles the body of one legal-document request and remembers which key it was made for.
 * PrivacyManager parses the body, and only code 200 goes on. The data string is then URL-decoded
 * as UTF-8 and parsed as JSON, and its content field is stored in PrivacyManager.legalTexts under
 * the key.
 */
package com.dalnezo.sdk.core;

import com.android.volley.Response;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.StringUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class PrivacyResponseListener implements Response.Listener {
    final PrivacyManager manager;
    final String key;

    PrivacyResponseListener(PrivacyManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    public void onResponse(Object response) {
        // Volley delivers the body as an Object; PrivacyStringRequest is a StringRequest, so the
        // value is a String.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        BaseResponse baseResponse = manager.parseResponse(response);
        if (baseResponse == null) {
            return;
        } else if (baseResponse.getCode() == 200) {
            String content = "";
            String data = baseResponse.getData();
            if (StringUtils.isNotBlank(data)) {
                try {
                    data = URLDecoder.decode(baseResponse.getData(), "utf-8");
                } catch (UnsupportedEncodingException ue) {
                    data = "";
                    LogUtil.e("PrivacyManager", ue.getMessage());
                }

                // A decoding failure sets data to empty, so this check skips the JSON step.
                if (StringUtils.isNotBlank(data)) {
                    try {
                        JSONObject dataObj = new JSONObject(data);
                        content = dataObj.optString("content", "");
                        // A missing content field stores an empty string, replacing any earlier
                        // text for this key; a JSON error leaves the old value in place.
                        PrivacyManager.legalTexts.put(this.key, content);
                    } catch (JSONException je) {
                        LogUtil.e("PrivacyManager", je.getMessage());
                    }

                }
            }
        }
    }
}
