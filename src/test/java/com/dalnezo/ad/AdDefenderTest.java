/*
 * Checks that a user the defender marks invalid sees no interstitial and is sent to log in. The
 * served config and the static AdDefender.validUser are set before the splash starts, and both are
 * restored afterwards because they outlive a single test.
 */
package com.dalnezo.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnezo.activity.splash.SplashActivity;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmSdkApi;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The splash screen starts the defender's checks. This host looks like an emulator to them
 * (no light sensor, no /system/bin/cat), so the user is invalid; with the defender enabled and
 * anti-addiction off in the served config, the game shows no interstitial and makes the user log in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDefenderTest {

    @After
    public void restore() {
        LocalBackend.reset();
        // validUser is static, so a false left here would carry into other tests.
        AdDefender.validUser = true;
    }

    @Test
    public void anInvalidUserGetsNoInterstitialsAndIsMadeToLogIn() {
        GameScreen.serve("enableDefender", true, "antiAddiStatus", 0);
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        MobclickAgent.clearEvents();
        AdDefender defender = AdDefender.getInstance();
        // Set true first, so a later false proves the splash's checks changed it.
        AdDefender.validUser = true;

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The checks run in the background, so the test waits for their emulator_count event
        // before asserting.
        GameScreen.await(() -> MobclickAgent.getEvents().toString().contains("event_defender {emulator_count=1}"));
        assertFalse(defender.isValidUser());
        // At least one request reached the local backend's /generate_204 path during the checks.
        assertTrue(LocalBackend.count("/generate_204") > 0);
        assertFalse(defender.isOpenGoogle());

        UnityPlayerActivity game = GameScreen.open();
        assertTrue(AdManager.getInstance().enableDefender());
        game.showInterstitialAd();
        // Even with time to show, the interstitial never appears: no banner container exists and
        // no insert is showing.
        GameScreen.pump(500);
        assertNull(game.findViewById(R.id.banner_container));
        assertFalse(YmSdkApi.isInsertShowing());

        // 3 s after this game screen opened (LoginCheckTask), then the 1.5 s login delay: no account
        // is set, so the login is cancelled and this game shows the relogin dialog.
        GameScreen.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.dialog_ok) != null && d.findViewById(R.id.dialog_ok).getContext() == game));
    }
}
