/*
 * Turns the ad-config response into the static switches on AdManager that the rest of the ad code
 * reads. The body goes through AdManager.parseResponse, which must return code 200 and non-blank
 * data. The data is then URL-decoded as UTF-8, parsed as a JSON object, and every field is written
 * from its key. A key missing from the JSON resets its field to the fallback given here rather
 * than keeping an earlier value. A rejected or unparseable response leaves all fields unchanged.
 */
package com.dalnezo.ad;

import com.android.volley.Response;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.StringUtils;
import com.dalnezo.sdk.api.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class AdConfigResponseListener implements Response.Listener<String> {
    final AdManager manager;

    AdConfigResponseListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onResponse(String response) {
        // Volley delivers the raw body here, and the parsing lives in parseConfig, which is public
        // and can also be called directly with a body.
        parseConfig(response);
    }

    public void parseConfig(String response) {
        BaseResponse responseData = this.manager.parseResponse(response);
        // A null result, any code other than 200, or blank data ends the method with nothing
        // written.
        if (responseData != null && responseData.getCode() == 200 && StringUtils.isNotBlank(responseData.getData())) {
            // Stays empty if decoding throws, so the blank check below then skips parsing.
            String result = "";
            try {
                result = URLDecoder.decode(responseData.getData(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("CQSDK AdManager", e.getMessage());
            }
            if (StringUtils.isNotBlank(result)) {
                try {
                    // Only this constructor can throw JSONException here. The opt getters return
                    // their fallback on a missing or mistyped key, so once the object parses,
                    // every assignment below runs.
                    JSONObject dataRes = new JSONObject(result);
                    //********************退出开关******************
                    AdManager.exitGameAdStatus = dataRes.optInt("exitGameAdStatus", -1);
                    AdManager.exitGameAdType = dataRes.optInt("exitGameAdType", -1);
                    //********************游戏混服开关******************
                    AdManager.gameMixStatus = dataRes.optInt("gameMixStatus", -1);
                    //********************引导评论开关******************
                    AdManager.gameCommentStatus = dataRes.optInt("gameCommentStatus", -1);
                    // For example, {"gameCommentStatus":1} sets gameCommentStatus to 1, while both
                    // show thresholds become -1.
                    AdManager.gameCommentShowByDuration = dataRes.optInt("gameCommentShowByDuration", -1);
                    AdManager.gameCommentShowByOpenCount = dataRes.optInt("gameCommentShowByOpenCount", -1);
                    //********************游戏门户开关******************
                    AdManager.gamePortalStatus = dataRes.optInt("gamePortalStatus", -1);
                    //********************插屏广告开关******************
                    AdManager.insertVideoStatus = dataRes.optInt("insertVideoStatus", -1);
                    AdManager.insertBlendSplashFrequency = dataRes.optInt("insertBlendSplashFrequency", -1);
                    AdManager.insertBlendRewardVideoFrequency = dataRes.optInt("insertBlendRewardVideoFrequency", -1);
                    //********************原生混合广告开关******************
                    AdManager.nativeBannerRefreshTime = dataRes.optInt("nativeBannerRefreshTime", -1);
                    AdManager.nativeBannerStatus = dataRes.optInt("nativeBannerStatus", -1);
                    AdManager.nativeInsertShowIntervalTime = dataRes.optInt("nativeInsertShowIntervalTime", -1);
                    AdManager.nativeInsertStatus = dataRes.optInt("nativeInsertStatus", -1);
                    AdManager.nativeInsertTouchBgClickRate = dataRes.optInt("nativeInsertTouchBgClickRate", -1);
                    AdManager.nativeInsertTouchBgClickStatus = dataRes.optInt("nativeInsertTouchBgClickStatus", -1);
                    AdManager.nativeInsertTouchClsClickRate = dataRes.optInt("nativeInsertTouchClsClickRate", -1);
                    //********************原生专区banner******************
                    AdManager.nativeBannerTouchBgClickRate = dataRes.optInt("nativeBannerTouchBgClickRate", -1);
                    // Unlike the other rates, this one falls back to 10 rather than -1 when the
                    // key is absent.
                    AdManager.nativeBannerTouchClsClickRate = dataRes.optInt("nativeBannerTouchClsClickRate", 10);
                    AdManager.nativeInsertDelayTime = dataRes.optInt("nativeInsertDelayTime", -1);
                    //********************重启广告**********
                    AdManager.restartSplashDismissedShowAdType = dataRes.optInt("restartSplashDismissedShowAdType", -1);
                    AdManager.restartSplashIntervalTime = dataRes.optInt("restartSplashIntervalTime", -1);
                    AdManager.restartSplashStatus = dataRes.optInt("restartSplashStatus", -1);

                    AdManager.insertVideoFrequency = dataRes.optInt("insertVideoFrequency", -1);
                    //********************banner策略******************
                    AdManager.bannerStrategy = dataRes.optInt("bannerStrategy", -1);
                    AdManager.insertStrategy = dataRes.optInt("insertStrategy", -1);
                    AdManager.insertFrequency = dataRes.optInt("insertFrequency", -1);
                    AdManager.cronInsertShowIntervalTime = dataRes.optInt("cronInsertShowIntervalTime", -1);
                    //********************防沉迷******************
                    AdManager.antiAddiStatus = dataRes.optInt("antiAddiStatus", 1);
                    //********************反作弊******************
                    AdManager.defenderEnabled = dataRes.optBoolean("enableDefender", true);
                    // The keys enableDefender, enableKBI and enableEventLog feed fields with
                    // different names. With an empty object {}, all three flags come out true,
                    // antiAddiStatus is 1, ext is an empty string, and the int fields above are -1
                    // except nativeBannerTouchClsClickRate at 10.
                    AdManager.kbiEnabled = dataRes.optBoolean("enableKBI", true);
                    AdManager.eventLogEnabled = dataRes.optBoolean("enableEventLog", true);

                    //扩展字段
                    AdManager.ext = dataRes.optString("ext", "");
                } catch (JSONException e) {
                    // A body that is not a JSON object lands here after the data check has passed.
                    // Only the message is logged and no field is changed.
                    LogUtil.e("CQSDK AdManager", e.getMessage());
                }
            }
        }
    }
}
