// Stand-in for Umeng analytics (not available here): records and logs events and page calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "UmengStandIn";
    private static final List<Event> events = new ArrayList<>();

    public enum PageMode {
        LEGACY_AUTO
    }

    /** One recorded onEventObject call. */
    public static final class Event {
        public final String eventId;
        public final Map<String, Object> params;

        Event(String eventId, Map<String, Object> params) {
            this.eventId = eventId;
            this.params = params;
        }

        @Override
        public String toString() {
            return eventId + " " + params;
        }
    }

    /**
     * Unlike Umeng's MobclickAgent, which sends the event to Umeng's analytics service, this
     * ignores context and only keeps a copy of the params map in memory and logs it.
     */
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Event event = new Event(eventId, params == null ? null : new HashMap<>(params));
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "onEventObject " + event);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "setPageCollectionMode " + mode);
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }
}
