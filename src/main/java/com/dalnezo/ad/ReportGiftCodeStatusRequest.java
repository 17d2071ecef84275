/*
 * Report-sent call for a gift code on ExchangeJsonRequest. The answer goes to
 * GiftCodeStatusResponseListener and failures go to GiftCodeStatusErrorListener, with the Activity
 * passed through.
 */
package com.dalnezo.ad;

import android.app.Activity;

import com.dalnezo.common.utils.SettingSp;

import org.json.JSONObject;

/**
 * POST request with a JSON body that reports a gift code as sent. It sends the gift exchange's
 * headers; the cp id is the stored game cp name, as the gift exchange sends it.
 */
class ReportGiftCodeStatusRequest extends ExchangeJsonRequest {

    @SuppressWarnings("unchecked")
    ReportGiftCodeStatusRequest(VivoAdApi api, int method, String url, JSONObject body, GiftCodeStatusResponseListener listener, GiftCodeStatusErrorListener errorListener, Activity activity) {
        // The cp name is read from SettingSp each time a request is built, so a newly stored value
        // applies to the next request.
        super(GiftExchangeManager.getInstance(), method, url, body, listener, errorListener,
                SettingSp.getInstance().getStringValue("game_cp_name"), activity);
    }
}
