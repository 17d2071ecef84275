/*
 * Holds a JSON API reply's code, message and data, built either by parsing a JSON string or by
 * reading an existing JSONObject.
 */
package com.dalnezo.sdk.api;

import com.dalnezo.common.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Text that is not valid JSON is logged and yields null, so callers must check the result.
     */
    public static BaseResponse createAPIResult(String json) {
        BaseResponse result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = BaseResponse.createAPIResult(jsonObject);
        } catch (JSONException e) {
            LogUtil.e("BaseResponse", e.getMessage());
        }
        return result;
    }

    public static BaseResponse createAPIResult(JSONObject jsonObject) {
        // Null input gives null; missing keys fall back to code 0 and an empty message and data.
        if (jsonObject != null) {
            BaseResponse result = null;
            try {
                result = new BaseResponse();
                result.setCode(jsonObject.optInt("code", 0));
                result.setMessage(jsonObject.optString("message", ""));
                // data is kept as text: a nested object such as {"id":1} comes back as its JSON
                // string.
                result.setData(jsonObject.optString("data", ""));
            } catch (Exception e) {
                LogUtil.e("BaseResponse", e.getMessage());
            }
            return result;
        }
        return null;
    }
}
