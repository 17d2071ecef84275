/*
 * Parses the server's event-count reply and stores the counts in two static maps on AdTracker, one
 * for ACTIVATION events and one for OTHER events. Each element of the events array writes the same
 * five keys, so a later element of the same type overwrites an earlier one. A null response or a
 * missing or empty array leaves both maps untouched.
 */
package com.dalnezo.ad;

import android.text.TextUtils;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.BaseResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class EventQueryListener implements BaseResponseListener {
    final AdTracker tracker;

    EventQueryListener(AdTracker tracker) {
        this.tracker = tracker;
    }

    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                LogUtil.i("AdTracker", "GetEvent " + response.toString());
                JSONArray events = response.optJSONArray("events");
                if (events != null && events.length() > 0) {
                    for(int index = 0; index < events.length(); ++index) {
                        JSONObject event = events.optJSONObject(index);
                        // Entries that are not JSON objects, or whose eventType is missing or
                        // empty, are skipped.
                        if (event != null && !TextUtils.isEmpty(event.optString("eventType"))) {
                            String eventType = event.optString("eventType");
                            // Each missing count is stored as -1 rather than 0, which keeps it
                            // distinct from a real zero count.
                            int interstitialShowCount = event.optInt("interstitialShowCount", -1);
                            int interstitialClickCount = event.optInt("interstitialClickCount", -1);
                            int bannerShowCount = event.optInt("bannerShowCount", -1);
                            int bannerClickCount = event.optInt("bannerClickCount", -1);
                            int allAdClickCount = event.optInt("allAdClickCount", -1);
                            // Any eventType other than ACTIVATION or OTHER is ignored, and the
                            // match is case-sensitive.
                            if (eventType.equals("ACTIVATION")) {
                                AdTracker.activationEventCounts.put("interstitial_show", interstitialShowCount);
                                AdTracker.activationEventCounts.put("interstitial_click", interstitialClickCount);
                                AdTracker.activationEventCounts.put("banner_show", bannerShowCount);
                                AdTracker.activationEventCounts.put("banner_click", bannerClickCount);
                                AdTracker.activationEventCounts.put("all_ad_click", allAdClickCount);
                            } else if (eventType.equals("OTHER")) {
                                AdTracker.otherEventCounts.put("interstitial_show", interstitialShowCount);
                                AdTracker.otherEventCounts.put("interstitial_click", interstitialClickCount);
                                AdTracker.otherEventCounts.put("banner_show", bannerShowCount);
                                AdTracker.otherEventCounts.put("banner_click", bannerClickCount);
                                AdTracker.otherEventCounts.put("all_ad_click", allAdClickCount);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, and onFailure is not called. The maps keep whatever
                // was written before the exception.
                e.printStackTrace();
            }

        }
    }

    public void onFailure(String errMsg) {
        LogUtil.e("AdTracker", "GetEvent errMsg=" + errMsg);
    }
}
