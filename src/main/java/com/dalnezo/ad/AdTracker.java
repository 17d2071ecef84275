/*
 * Counts ad events toward thresholds set by the server and sends each report once.
 * fetchTrackerConfig fills the ACTIVATION and OTHER maps through EventQueryListener. reportEvent
 * raises a counter kept per key in SettingSp and tests both maps with reached. On a match it asks
 * the union SDK for channel info, and the callbacks then call reportEventToServer. All HTTP goes
 * through sendRequest, which wraps the caller's BaseResponseListener in the forwarding listeners.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.VolleyUtils;
import com.dalnezo.sdk.api.BaseResponseListener;
import com.dalnezo.sdk.api.YmConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件回传. Counts ad shows and clicks on this device; when the counts reach every number the
 * server set for ACTIVATION (or OTHER), the event is reported once, together with the vivo channel
 * info. A report that the server confirmed (errcode 0) is not sent again, also after a restart.
 */
public class AdTracker {
    private static final String TAG = "AdTracker";
    private static final String EVENT_URL = "http://adview.sdk-api.example/adview-api/trackerApi/v1/getEvent/";
    private static final String REPORT_URL = "http://adview.sdk-api.example/adview-api/trackerApi/v1/reportEvent";

    /**
     * Numbers from the server per event key (interstitial_show, interstitial_click, banner_show,
     * banner_click, all_ad_click); -1 or a missing key means the key is not required.
     */
    static Map<String, Integer> activationEventCounts = new HashMap<>();
    /**
     * Same key scheme as the activation map, tested on its own, so one event can start both
     * reports.
     */
    static Map<String, Integer> otherEventCounts = new HashMap<>();
    /**
     * Set when a report of this run has started, so it is not sent again while it is on its way.
     */
    static boolean activationStarted;
    /**
     * Held in memory only, so a new process starts with both flags false. Persistence comes only
     * from the SettingSp flags.
     */
    static boolean otherStarted;

    /**
     * Set once by init(); getInstance() throws until then.
     */
    private static AdTracker instance;
    /**
     * The context from the first init, used for the package name, the channel id and the request
     * queue.
     */
    private final Context context;

    private AdTracker(Context context) {
        this.context = context;
    }

    public static AdTracker getInstance() {
        // Fails loudly instead of returning null, so a missing init shows up at the first call.
        if (instance == null) {
            throw new RuntimeException("AdTracker must be init before call getInstance().");
        }
        return instance;
    }

    /**
     * Only the first call stores a context.
     */
    public static void init(Context context) {
        // Checks again inside the lock, so two threads calling init together still create only one
        // tracker.
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker(context);
                }
            }
        }
        LogUtil.i(TAG, "AdTracker init success");
    }

    /**
     * Fetches the per-event numbers; EventQueryListener stores them in the two maps.
     */
    public void fetchTrackerConfig() {
        // The package name becomes the last path segment of the event URL. The GET sends no body.
        sendRequest(Request.Method.GET, EVENT_URL + SDKUtils.getPackageName(context), null, new EventQueryListener(this));
    }

    /**
     * Counts one event (the count is kept in SettingSp) and starts the ACTIVATION or OTHER report
     * at an event of one of its keys once every number is reached, unless the server already
     * confirmed it. Each report starts at most once per run; one that failed goes again in a
     * later run.
     */
    public synchronized void reportEvent(String key) {
        String countKey = "tracker_count_" + key;
        // The stored count plus one is written back before any check, so reached sees this event's
        // count for the current key.
        int count = SettingSp.getInstance().getIntValue(countKey) + 1;
        SettingSp.getInstance().setIntValue(countKey, count);
        LogUtil.i(TAG, "reportEvent " + key + " count=" + count);

        // Read once and handed to both callbacks, so both reports carry the same channel id.
        String channelId = SDKUtils.getUmengAnalyticsChannel(context);
        if (!activationStarted && !SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_INTERSTITIAL_SHOW_REPORTED)
                && reached(activationEventCounts, key, count)) {
            // Set before the asynchronous channel lookup, so events that arrive while it is
            // pending cannot start a second report.
            activationStarted = true;
            VivoUnionSDK.getChannelInfo(new VivoActivationCallback(this, channelId));
        }
        if (!otherStarted && !SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_OTHER_EVENT_REPORTED)
                && reached(otherEventCounts, key, count)) {
            otherStarted = true;
            VivoUnionSDK.getChannelInfo(new VivoOtherEventCallback(this, channelId));
        }
    }

    /**
     * True when this event's key has a number that its count has reached, and every other number
     * set (> 0) is reached too.
     */
    private boolean reached(Map<String, Integer> eventCounts, String key, int count) {
        Integer target = eventCounts.get(key);
        // A key needs a positive number of its own. With {banner_show: 3, banner_click: -1}, a
        // banner_click event returns false here whatever its count. A banner_show event with count
        // 2 also returns false, because 2 < 3.
        if (target == null || target <= 0 || count < target) {
            return false;
        }
        // Compares every positive number against the stored counts. With {banner_show: 3,
        // interstitial_show: 2} and stored counts 3 and 1, a banner_show event returns false
        // because 1 < 2.
        for (Map.Entry<String, Integer> entry : eventCounts.entrySet()) {
            if (entry.getValue() != null && entry.getValue() > 0) {
                if (SettingSp.getInstance().getIntValue("tracker_count_" + entry.getKey()) < entry.getValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Posts one event report; the server's answer reaches the listener.
     */
    public void reportEventToServer(String channelInfo, String eventType, String channelId, BaseResponseListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("pkgName", SDKUtils.getPackageName(context));
            body.put("eventType", eventType);
            body.put("channelId", channelId);
            body.put("channelInfo", channelInfo);
            // Seconds since the epoch: millis divided by 1000, truncated.
            body.put("timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            // The body is sent even after an error, holding whatever fields were put before it.
            LogUtil.e(TAG, e.getMessage());
        }
        sendRequest(Request.Method.POST, REPORT_URL, body, listener);
    }

    @SuppressWarnings("unchecked")
    private void sendRequest(int method, String url, JSONObject body, BaseResponseListener listener) {
        // The caller's listener is wrapped on both paths, so success and error both reach it.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                new ResponseForwardListener(this, listener), new ErrorForwardListener(this, listener));
        VolleyUtils.getRequestQueue(context).add(request);
    }
}
