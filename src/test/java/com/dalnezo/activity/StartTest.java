/*
 * Robolectric tests of the launch path: SplashActivity asks for consent, shows the splash ad, then
 * hands off to SplashLogoActivity and on to UnityPlayerActivity. Consent is stored as
 * privacy_policy_agree in SettingSp, and the ad SDK is initialised only after agreeing. Each
 * hand-off is checked through next, which asserts that the previous screen finished and started
 * the expected class, then builds that screen from the same intent.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.Button;

import com.dalnezo.activity.splash.SplashActivity;
import com.dalnezo.activity.splash.SplashLogoActivity;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.dialog.YmDialogAlert;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start from the launcher (SplashActivity), and the splash screen's hand-off rules. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshStart() {
        // VivoAdManager is reset so isInitialized starts false in every test.
        LocalBackend.start();
        VivoAdManager.reset();
    }

    @Test
    public void firstStartAsksConsentThenSplashAdLogoAndGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        YmDialogAlert consent = GameScreen.shown(YmDialogAlert.class);
        assertEquals("用户协议与隐私政策提示", GameScreen.text(consent, R.id.title));
        assertEquals("不同意", GameScreen.text(consent, R.id.negtive));
        assertEquals("同意并继续使用", GameScreen.text(consent, R.id.positive));

        // Agreeing hides the dialog, stores consent, initialises the ad SDK and places the splash
        // ad, which is found by its TAG_AD tag.
        consent.findViewById(R.id.positive).performClick();
        GameScreen.idle();
        assertFalse(consent.isShowing());
        assertTrue(SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false));
        assertTrue(VivoAdManager.isInitialized());
        assertNotNull(splash.findViewById(com.ttsc.vivo.R.id.container_splash_ad_view).findViewWithTag(VivoAdStandIn.TAG_AD));

        // After idleFor(5) the splash ad has ended and the logo screen comes next; idleFor(3) more
        // leads from the logo to the game.
        GameScreen.idleFor(5);
        Activity logo = next(splash, SplashLogoActivity.class);
        GameScreen.idleFor(3);
        UnityPlayerActivity game = (UnityPlayerActivity) next(logo, UnityPlayerActivity.class);
        // The game screen registers itself as YMBridgeActivity1.mActivity.
        assertSame(game, YMBridgeActivity1.mActivity);

        // A second launch finds consent stored, so it shows no dialog and goes straight to the
        // splash ad.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GameScreen.idle();
        assertNull(GameScreen.shown(YmDialogAlert.class));
        assertNotNull(again.findViewById(com.ttsc.vivo.R.id.container_splash_ad_view).findViewWithTag(VivoAdStandIn.TAG_AD));
    }

    @Test
    public void refusedConsentClosesTheSplashWithoutTheAdSdk() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GameScreen.shown(YmDialogAlert.class).findViewById(R.id.negtive).performClick();
        GameScreen.idle();
        assertTrue(splash.isFinishing());
        assertFalse(VivoAdManager.isInitialized());
        assertFalse(SettingSp.getInstance().getBooleanValue("privacy_policy_agree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentButtonTakesTheColoursSet() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        YmDialogAlert consent = GameScreen.shown(YmDialogAlert.class);
        // The setters return the dialog, so they chain before show; the button then carries both
        // colours.
        consent.setPositiveBackgroundColor(0xFF2196F3).setPositiveTextColor(Color.BLACK).show();
        Button agree = consent.findViewById(R.id.positive);
        assertEquals(0xFF2196F3, GameScreen.colour(agree));
        assertEquals(Color.BLACK, agree.getCurrentTextColor());
    }

    @Test
    public void anAdEndingWhilePausedLeavesOnlyOnResume() {
        ActivityController<SplashActivity> controller = agreedSplash();
        // The ad ends during the pause, but no screen is started until resume.
        controller.pause();
        GameScreen.idleFor(5);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        next(controller.get(), SplashLogoActivity.class);
    }

    @Test
    public void anUnknownJumpClassFallsBackToTheGameScreen() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class), PackageManager.GET_META_DATA);
        // The jump meta-data names a class that does not exist; skipping the ad still lands on
        // UnityPlayerActivity.
        info.metaData.putString("jump", "com.ttsc.vivo.NoSuchActivity");
        shadowOf(pm).addOrUpdateActivity(info);
        ActivityController<SplashActivity> controller = agreedSplash();
        controller.get().findViewById(com.ttsc.vivo.R.id.container_splash_ad_view).findViewWithTag(VivoAdStandIn.TAG_SKIP).performClick();
        GameScreen.idle();
        next(controller.get(), UnityPlayerActivity.class);
    }

    private ActivityController<SplashActivity> agreedSplash() {
        // Storing consent first skips the dialog, so the splash goes straight to its ad.
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        GameScreen.idle();
        return controller;
    }

    /** Checks that from closed itself and started cls, and opens that screen (the game screen with its ads preloaded). */
    private static Activity next(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity consumes the intent, so each next call sees only the most recent
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        Activity next = Robolectric.buildActivity(cls, intent).setup().get();
        GameScreen.idle();
        // Only the game screen is waited on for its ad preload before being returned.
        if (next instanceof UnityPlayerActivity) {
            GameScreen.awaitPreload(next);
        }
        return next;
    }
}
