/*
 * Volley success callback for a gift-code check. It turns the JSON reply into a BaseResponse,
 * URL-decodes the data field as UTF-8, parses that as JSON and calls onSuccess only when
 * codeStatus is 1. Every other case ends in onFailed with an empty reason: a null result, a code
 * other than 200, blank or undecodable data, bad JSON, or any other status. Each path makes
 * exactly one listener call.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.StringUtils;
import com.dalnezo.sdk.api.BaseResponse;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class GiftCodeCheckResponseListener implements Response.Listener {
    final VivoAdApi api;
    final String giftCode;
    final YmCheckGiftCodeListener listener;

    GiftCodeCheckResponseListener(VivoAdApi api, String giftCode, YmCheckGiftCodeListener listener) {
        this.api = api;
        this.giftCode = giftCode;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a JSONObject; any other response type fails
        // here with a ClassCastException.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject result) {
        LogUtil.i(result.toString());

        BaseResponse apiResult = SDKUtils.createAPIResult(result.toString());

        // A null parse result and any code other than 200 both fail before the data field is read.
        if (apiResult == null || apiResult.getCode() != 200) {
            listener.onFailed("");
            return;
        }

        if (StringUtils.isNotBlank(apiResult.getData())) {
            // Stays empty if decoding throws, so that case ends in the blank-data failure below.
            String giftData = "";
            try {
                giftData = URLDecoder.decode(apiResult.getData(), "utf-8");
                LogUtil.i(giftData);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (StringUtils.isNotBlank(giftData)) {
                try {
                    JSONObject jsonObject = new JSONObject(giftData);

                    // A missing codeStatus reads as 0. Only exactly 1 succeeds, so a decoded
                    // {"codeStatus":2} fails.
                    int codeStatus = jsonObject.optInt("codeStatus", 0);
                    LogUtil.i("GiftCode Check giftCode=" + giftCode + ", codeStatus=" + codeStatus);

                    if (codeStatus == 1) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed("");
                    }
                } catch (JSONException e) {
                    // Only the parse message is logged, and the caller still gets a failure
                    // callback.
                    LogUtil.i(e.getMessage());
                    listener.onFailed("");
                }

            } else {
                listener.onFailed("");
            }

        } else {
            listener.onFailed("");
        }
    }
}
