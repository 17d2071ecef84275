/*
 * Checks that AdTracker sends each of its two reports exactly once. AdTracker keeps static maps
 * from event name to the number of events needed. The app start's request fills these maps.
 * reportEvent counts events against them and posts to the report endpoint when a count is reached.
 * A SettingSp flag per report records that it was sent, so counting more events does not send it
 * again.
 */
package com.dalnezo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmConstants;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app start fetches the tracker numbers (backend-data.json: ACTIVATION after 3
 * interstitial shows and 1 ad click, OTHER after 2 banner shows); the ad listeners' counted events
 * send each report once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
    private static final String REPORT = "/adview-api/trackerApi/v1/reportEvent";

    @BeforeClass
    public static void startBackend() {
        LocalBackend.start();
        LocalBackend.reset();
        // The maps and start flags are static, so they are cleared before the app start refills
        // them; otherwise an earlier run's values could satisfy the waits below.
        AdTracker.activationEventCounts.clear();
        AdTracker.otherEventCounts.clear();
        AdTracker.activationStarted = false;
        AdTracker.otherStarted = false;
    }

    @Test
    public void countedEventsSendEachReportOnce() throws Exception {
        // The OTHER map holding 2 for banner_show shows that the start's fetch has been applied.
        GameScreen.await(() -> Integer.valueOf(2).equals(AdTracker.otherEventCounts.get("banner_show")));
        // banner_click holds -1 in the ACTIVATION map; the click below adds nothing toward a
        // report.
        assertEquals(-1, (int) AdTracker.activationEventCounts.get("banner_click"));

        AdTracker tracker = AdTracker.getInstance();
        tracker.reportEvent("interstitial_show");
        tracker.reportEvent("interstitial_show");
        tracker.reportEvent("all_ad_click");
        tracker.reportEvent("banner_click");
        GameScreen.pump(500);
        // Two interstitial shows and one ad click leave ACTIVATION one show short of its 3, so
        // nothing is posted yet.
        assertEquals(0, LocalBackend.count(REPORT));

        // The third show completes ACTIVATION (3 shows plus 1 click), which posts the report and
        // sets its flag.
        tracker.reportEvent("interstitial_show");
        GameScreen.await(() -> SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_INTERSTITIAL_SHOW_REPORTED));
        JSONObject report = new JSONObject(LocalBackend.lastBody(REPORT));
        assertEquals("ACTIVATION", report.getString("eventType"));
        assertEquals("vivo_standin_channel", report.getString("channelInfo"));
        // The banner count has not been reached yet, so OTHER is still unsent.
        assertFalse(SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_OTHER_EVENT_REPORTED));

        // A fourth show after the flag is set sends nothing more. The third banner show goes past
        // the 2 needed, yet OTHER is sent only once.
        tracker.reportEvent("interstitial_show");
        tracker.reportEvent("banner_show");
        tracker.reportEvent("banner_show");
        tracker.reportEvent("banner_show");
        GameScreen.await(() -> SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_OTHER_EVENT_REPORTED));
        GameScreen.pump(500);
        // Exactly two posts in total: one ACTIVATION and one OTHER.
        assertEquals(2, LocalBackend.count(REPORT));
        assertEquals("OTHER", new JSONObject(LocalBackend.lastBody(REPORT)).getString("eventType"));
        assertTrue(SettingSp.getInstance().getBooleanValue(YmConstants.ConfigureKey.TRACKER_INTERSTITIAL_SHOW_REPORTED));
    }
}
