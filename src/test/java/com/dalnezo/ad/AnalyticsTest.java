/*
 * Opens the game screen and follows three outputs: Unity's event reports recorded by
 * MobclickAgent, the ad events posted to the event-log endpoint, and the push reg id posted to the
 * backend. The config switch enableEventLog is then served as false, and a banner click is checked
 * to be counted locally but not posted.
 */
package com.dalnezo.ad;

import static org.junit.Assert.assertEquals;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.push.PushClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the game screen, Unity's event reports reach Umeng, ad events are posted to the event
 * log while the config enables it, and the push reg id is reported (the manifest has api_key).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final String EVENT_LOG = "/eventLog/v1/adEvent";
    private static final String REG_ID = "/adview-api/pushApi/v1/reportRegId";

    @After
    public void restore() {
        // LocalBackend is shared by all test classes, so the state this test changed is reset
        // afterwards.
        LocalBackend.reset();
    }

    @Test
    public void eventsReachUmengTheEventLogAndThePushService() throws Exception {
        LocalBackend.reset();
        // Starts with no recorded Umeng events, so the list below holds only this test's report.
        MobclickAgent.clearEvents();
        UnityPlayerActivity game = GameScreen.open();
        game.reportUMEvent("level", "level_1_pass");
        // Each report is recorded as its event id followed by a map from the given value to 1.
        assertEquals("[level {level_1_pass=1}]", MobclickAgent.getEvents().toString());

        // The banner shown at start is logged; the push reg id is reported.
        GameScreen.await(() -> LocalBackend.count(REG_ID) == 1 && LocalBackend.count(EVENT_LOG) == 1);
        JSONObject regId = new JSONObject(LocalBackend.lastBody(REG_ID));
        assertEquals(PushClient.REG_ID, regId.getString("regId"));
        assertEquals("com.ttsc.vivo", regId.getString("pkgName"));
        JSONObject event = new JSONObject(LocalBackend.lastBody(EVENT_LOG));
        assertEquals("BANNER SHOW", event.getString("adType") + " " + event.getString("adAction"));

        // With the event log switched off by the config, a banner click is not posted.
        GameScreen.serve("enableEventLog", false);
        // The banner view is found by its tag on the window and clicked like a user tap.
        game.getWindow().getDecorView().findViewWithTag(VivoAdStandIn.TAG_AD).performClick();
        GameScreen.pump(500);
        // The click is still counted in SettingSp, but the event-log count stays at the single
        // post made at start.
        assertEquals(1, SettingSp.getInstance().getIntValue("tracker_count_banner_click"));
        assertEquals(1, LocalBackend.count(EVENT_LOG));
    }
}
