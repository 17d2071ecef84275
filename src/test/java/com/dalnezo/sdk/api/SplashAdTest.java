/*
 * Drives SplashActivity under Robolectric with the "privacy_policy_agree" setting already true,
 * then checks three things: the splash ad's view in the splash container, the YmSdkApi showing
 * flag, and the switch to SplashLogoActivity after a skip click or a failed load. The setting is
 * written before buildActivity, whose setup() runs the activity's create, start and resume. idle()
 * and onScreen() come from GameAdTestBase.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dalnezo.activity.splash.SplashActivity;
import com.dalnezo.activity.splash.SplashLogoActivity;
import com.dalnezo.common.utils.SettingSp;
import com.ttsc.vivo.R;
import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch screen shows the splash ad in its container and moves on when it is skipped or fails. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends GameAdTestBase {

    @Test
    public void splashAdIsShownInTheContainerAndSkippingOpensTheNextScreen() {
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(VivoAdStandIn.TAG_AD, container.getChildAt(0).getTag());
        assertTrue(onScreen(container.getChildAt(0)));
        assertTrue(YmSdkApi.isSplashShowing());

        // No idle() follows the click, so the cleared flag, empty container, started
        // SplashLogoActivity and finishing state must all happen within performClick.
        container.findViewWithTag(VivoAdStandIn.TAG_SKIP).performClick();
        assertFalse(YmSdkApi.isSplashShowing());
        assertEquals(0, container.getChildCount());
        assertEquals(SplashLogoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedSplashAdOpensTheNextScreenAtOnce() {
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        // Called before the build, so the load started during setup is the one that fails.
        UnifiedVivoSplashAd.failNextLoad(40218, "no fill");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        // A single idle() is enough here: the next screen is already started, with no timed wait.
        assertEquals(0, container.getChildCount());
        assertFalse(YmSdkApi.isSplashShowing());
        assertEquals(SplashLogoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
