/*
 * Checks that Robolectric creates the manifest's Application as GameApplication and that SettingSp
 * by then holds Config's union app id, key, CP name and an enabled pay switch. It then checks that
 * initChannelAdSdk logs Config's media id.
 */
package com.ttsc.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnezo.Config;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.YmSdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The manifest's Application hands Config's union and ad settings to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void theAppGivesTheSdkConfigsIdsAndMediaId() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        SettingSp settings = SettingSp.getInstance();
        assertEquals(Config.UnionParam.APP_ID, settings.getStringValue("vivo_app_id"));
        assertEquals(Config.UnionParam.APP_KEY, settings.getStringValue("vivo_app_key"));
        assertEquals(Config.UnionParam.GAME_CP, settings.getStringValue("game_cp_name"));
        assertTrue(settings.getBooleanValue("is_enable_pay", false));

        // Cleared first so entry 0 under VivoAdStandIn comes from this call, not from start-up;
        // the trailing space stops a longer id with the same prefix from matching.
        ShadowLog.clear();
        YmSdkApi.initChannelAdSdk(RuntimeEnvironment.getApplication());
        assertTrue(ShadowLog.getLogsForTag("VivoAdStandIn").get(0).msg.startsWith("init mediaId=" + Config.AdsParam.MEDIA_ID + " "));
    }
}
