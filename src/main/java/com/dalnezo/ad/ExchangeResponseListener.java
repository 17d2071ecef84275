/*
 * Final step of a gift exchange: it handles the JSON reply to the exchange POST. The data field is
 * URL-decoded and parsed. Result 1002 counts as success: it records a local flag for that gift and
 * calls onSuccess with the code type, gift code and gift name. Any other result passes its code
 * and message to the caller.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.MD5Util;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.StringUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeResponseListener implements Response.Listener {
    final GiftExchangeManager manager;
    final GiftExchangeListener listener;

    ExchangeResponseListener(GiftExchangeManager manager, GiftExchangeListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void onResponse(Object response) {
        // The raw Listener type makes this cast necessary. JsonObjectRequest delivers a JSONObject
        // here.
        this.dispatchExchangeResponse((JSONObject)response);
    }

    public void dispatchExchangeResponse(JSONObject body) {
        LogUtil.i("GiftExchangeManager", body.toString());
        // The body is serialised back to a string for parseBaseResponse, which returns null on
        // invalid JSON.
        BaseResponse response = this.manager.parseBaseResponse(body.toString());
        // A code other than 200, blank data, or data that decodes to blank or to no JSON all fail
        // with 1003 and an empty message.
        if (response != null && response.getCode() == 200) {
            if (StringUtils.isNotBlank(response.getData())) {
                String decoded = "";

                try {
                    // If utf-8 decoding throws, decoded stays empty and the blank check below
                    // reports 1003.
                    decoded = URLDecoder.decode(response.getData(), "utf-8");
                    LogUtil.i("GiftExchangeManager", decoded);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (StringUtils.isNotBlank(decoded)) {
                    try {
                        JSONObject data = new JSONObject(decoded);
                        // Missing fields default to 0 or an empty string, so a reply without a
                        // result field fails with code 0.
                        int result = data.optInt("result", 0);
                        int exchangeCodeType = data.optInt("exchangeCodeType", 0);
                        String giftCode = data.optString("giftCode", "");
                        String giftName = data.optString("giftName", "");
                        String message = data.optString("message", "");
                        if (result == 1002) {
                            // The flag is written before onSuccess, so a later query for the same
                            // gift name and code is refused in ExchangeQueryCallback.
                            SettingSp.getInstance().setBooleanValue(MD5Util.getMD5String(giftName) + "_" + giftCode, true);
                            this.listener.onSuccess(exchangeCodeType, giftCode, giftName);
                        } else {
                            this.listener.onFailed(result, message);
                        }
                    } catch (JSONException e) {
                        LogUtil.i("GiftExchangeManager", e.getMessage());
                        this.listener.onFailed(1003, "");
                    }
                } else {
                    this.listener.onFailed(1003, "");
                }
            } else {
                this.listener.onFailed(1003, "");
            }
        } else {
            this.listener.onFailed(1003, "");
        }

    }
}
