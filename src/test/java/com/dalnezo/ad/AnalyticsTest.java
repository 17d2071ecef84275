package com.dalnezo.ad;

import static org.junit.Assert.assertEquals;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;
import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.push.PushClient;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J20: on the game screen, Unity's event reports reach Umeng, ad events are posted to the event
 * log while the config enables it, and the push reg id is reported (the manifest has api_key).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private static final String EVENT_LOG = "/eventLog/v1/adEvent";
    private static final String REG_ID = "/adview-api/pushApi/v1/reportRegId";

    @BeforeClass
    public static void startBackend() {
        LocalBackend.start();
        LocalBackend.reset();
    }

    @AfterClass
    public static void restore() throws Exception {
        LocalBackend.reset();
        new AdConfigResponseListener(AdManager.getInstance()).parseConfig(Backend.envelope(200, "{}"));
    }

    @Test
    public void eventsReachUmengTheEventLogAndThePushService() throws Exception {
        MobclickAgent.clearEvents();
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        game.reportUMEvent("level", "level_1_pass");
        assertEquals("[level {level_1_pass=1}]", MobclickAgent.getEvents().toString());

        // The banner shown at start is logged; the push reg id is reported.
        Backend.await(() -> LocalBackend.count(REG_ID) == 1 && LocalBackend.count(EVENT_LOG) == 1);
        JSONObject regId = new JSONObject(LocalBackend.lastBody(REG_ID));
        assertEquals(PushClient.REG_ID, regId.getString("regId"));
        assertEquals("com.ttsc.vivo", regId.getString("pkgName"));
        JSONObject event = new JSONObject(LocalBackend.lastBody(EVENT_LOG));
        assertEquals("BANNER SHOW", event.getString("adType") + " " + event.getString("adAction"));

        // With the event log switched off by the config, a banner click is not posted.
        LocalBackend.setAdConfig("enableEventLog", false);
        AdManager.getInstance().init(game, "1", 1);
        Backend.await(() -> !AdManager.getInstance().enableEventLog());
        game.getWindow().getDecorView().findViewWithTag(VivoAdStandIn.TAG_AD).performClick();
        Backend.settle();
        assertEquals(1, SettingSp.getInstance().getIntValue("tracker_count_banner_click"));
        assertEquals(1, LocalBackend.count(EVENT_LOG));
    }
}
