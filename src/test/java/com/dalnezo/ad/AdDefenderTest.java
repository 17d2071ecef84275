package com.dalnezo.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnezo.activity.splash.SplashActivity;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.YmSdkApi;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J22: the splash screen starts the defender's checks. This host looks like an emulator to them
 * (no light sensor, no /system/bin/cat), so the user is invalid; with the defender enabled and
 * anti-addiction off in the served config, the game shows no interstitial and makes the user log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDefenderTest {

    @BeforeClass
    public static void serveDefenderConfig() {
        LocalBackend.start();
        LocalBackend.reset();
        LocalBackend.setAdConfig("enableDefender", true);
        LocalBackend.setAdConfig("antiAddiStatus", 0);
    }

    @AfterClass
    public static void restore() throws Exception {
        LocalBackend.reset();
        new AdConfigResponseListener(AdManager.getInstance()).parseConfig(Backend.envelope(200, "{}"));
        AdDefender.validUser = true;
    }

    @Test
    public void anInvalidUserGetsNoInterstitialsAndIsMadeToLogIn() throws Exception {
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        MobclickAgent.clearEvents();
        AdDefender defender = AdDefender.getInstance();
        AdDefender.validUser = true;

        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.await(() -> MobclickAgent.getEvents().toString().contains("event_defender {emulator_count=1}"));
        assertFalse(defender.isValidUser());
        assertTrue(LocalBackend.count("/generate_204") > 0);
        assertFalse(defender.isOpenGoogle());

        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        Backend.settle(1500); // the start-up preload (1 s timer)
        assertTrue(AdManager.getInstance().enableDefender());
        game.showInterstitialAd();
        Backend.settle();
        assertNull(game.findViewById(R.id.banner_container));
        assertFalse(YmSdkApi.isInsertShowing());

        // 3 s after the game screen opens (ExitTimerTask), then the 1.5 s login delay.
        Backend.await(() -> ShadowLog.getLogsForTag("VivoUnionStandIn").stream().anyMatch(l -> l.msg.equals("login")));
    }
}
