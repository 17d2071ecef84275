/*
 * Checks how AdManager applies the ad config the backend serves. Each test queues an answer with
 * LocalBackend.answerNext, then fetch() makes AdManager request the config and waits until the
 * answer has been applied, and the test reads the getters. The AdManager singleton keeps its
 * values between tests. So restoreDefaults runs once before the class and again after every test,
 * feeding a success envelope with an empty data object, so each test starts from the defaults.
 */
package com.dalnezo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.ttsc.vivo.GameApplication;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ad config the backend serves is applied at app start; missing keys take their defaults,
 * and a bad answer (non-200 code, bad JSON, HTTP error) keeps the earlier values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    /**
     * Request path that LocalBackend counts and answers; fetch() watches this count to know the
     * request was answered.
     */
    private static final String CONFIG = "/adview-api/channel/vivo/adConfig";
    /**
     * Singleton shared by every test here, so a value set by one test stays until restoreDefaults
     * runs.
     */
    private final AdManager manager = AdManager.getInstance();
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
        LocalBackend.reset();
        // Puts the singleton on its defaults before any test reads it.
        restoreDefaults();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SettingSp.getInstance().init(app);
        LocalBackend.reset();
    }

    /** An empty config gives every field its default, as before any config arrived. */
    @After
    public void restoreDefaultsAfter() throws Exception {
        restoreDefaults();
    }

    private static void restoreDefaults() throws Exception {
        // Parses the envelope directly instead of going over HTTP, so restoring needs no request
        // and no waiting.
        new AdConfigResponseListener(AdManager.getInstance()).parseConfig(envelope(200, "{}"));
    }

    /** A {code, message, data} answer whose data is the URL-encoded JSON text. */
    private static String envelope(int code, String dataJson) throws Exception {
        // The data field is JSON text, URL-encoded, inside a JSON string; for example
        // envelope(200, "{}") builds {"code":200,"message":"","data":"%7B%7D"}.
        return "{\"code\":" + code + ",\"message\":\"\",\"data\":\"" + URLEncoder.encode(dataJson, "UTF-8") + "\"}";
    }

    /** Requests the config as the app does and waits until it was answered. */
    private void fetch() {
        // The count is taken before the request, so the wait ends on this request's answer and not
        // on an earlier one.
        int before = LocalBackend.count(CONFIG);
        manager.init(app, "1", 1);
        GameScreen.await(() -> LocalBackend.count(CONFIG) > before);
        // The request is counted before its answer is parsed, so pumping gives the listener time
        // to apply the answer before the assertions run.
        GameScreen.pump(500);
    }

    @Test
    @Config(application = GameApplication.class)
    public void appStartAppliesTheServedConfig() throws Exception {
        // GameApplication -> YmSdkApi.initApplication -> AdManager.init, answered from backend-data.json.
        GameScreen.await(() -> manager.getNativeBannerRefreshTime() == 30);
        assertEquals(1, manager.getInsertFrequency());
        assertEquals(60, manager.getCronInsertShowIntervalTime());
        assertEquals(1, manager.getExitGameAdStatus());
        assertEquals(0, manager.getNativeBannerTouchClsClickRate());
        assertFalse(manager.enableDefender());
    }

    @Test
    public void missingKeysGetTheirDefaults() throws Exception {
        LocalBackend.answerNext(CONFIG, 200, envelope(200, "{\"insertFrequency\":2,\"enableKBI\":false}"));
        fetch();
        assertEquals(2, manager.getInsertFrequency());
        assertFalse(manager.enableKBI());
        // Keys missing from the data reset to their defaults rather than keeping earlier values:
        // -1 for the banner strategy, and true for the defender and event-log switches.
        assertEquals(-1, manager.getBannerStrategy());
        assertEquals(1, manager.getAntiAddiStatus());
        assertEquals(10, manager.getNativeBannerTouchClsClickRate());
        assertTrue(manager.enableDefender());
        assertTrue(manager.enableEventLog());
    }

    @Test
    public void badAnswersKeepTheEarlierValues() throws Exception {
        // Applies the served config first, so that 30 is the known earlier value the bad answers
        // must leave alone.
        manager.init(app, "1", 1);
        GameScreen.await(() -> manager.getNativeBannerRefreshTime() == 30);

        String other = "{\"nativeBannerRefreshTime\":99}";
        // HTTP 200, but the envelope's own code is 500, so the data carrying 99 must be ignored.
        LocalBackend.answerNext(CONFIG, 200, envelope(500, other));
        fetch();
        LocalBackend.answerNext(CONFIG, 200, "not json");
        fetch();
        LocalBackend.answerNext(CONFIG, 200, envelope(200, "{bad json"));
        fetch();
        // A well-formed success envelope, but the HTTP status is 503; that status alone must be
        // enough to reject it.
        LocalBackend.answerNext(CONFIG, 503, envelope(200, other));
        fetch();
        // None of the four bad answers replaced 30 with 99.
        assertEquals(30, manager.getNativeBannerRefreshTime());
    }
}
