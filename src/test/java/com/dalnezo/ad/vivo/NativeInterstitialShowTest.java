/*
 * Checks the show logic of NativeTplInterstitialAd, where loadAd() both loads and shows. The first
 * call starts a load. A call made while that load is still pending makes the ad show once, when
 * the load completes. After closeAd, the used ad has to be loaded again before a new show. The
 * listener records each callback, so the test can check the order of ready and show events.
 */
package com.dalnezo.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;

import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.channel.vivo.unionads.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The VivoAdApi path shows the template interstitial through loadAd(): the first call loads, a
 * later one is the show, and a show with nothing loaded waits for the (pending or new) load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeInterstitialShowTest {
    /**
     * Callback names in the order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void aShowDuringTheLoadShowsTheAdOnceAndAUsedAdIsLoadedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeTplInterstitialAd ad = new NativeTplInterstitialAd(activity, "tpl", 1, Gravity.BOTTOM, new TplEvents());
        // The second loadAd comes before the first load has finished; idle() completes the load,
        // and the pending show then runs once.
        ad.loadAd();
        ad.loadAd();
        GameScreen.idle();
        assertTrue(ad.getShown());
        assertEquals("[ready, show]", events.toString());

        ad.closeAd();
        // Closing removes the ad's container view from the activity.
        assertNull(activity.findViewById(R.id.banner_container));
        // The shown ad was used up: the next show loads a new one and shows it once ready.
        ad.loadAd();
        // A used ad cannot show at once; this call starts a new load and waits for it.
        assertFalse(ad.getShown());
        GameScreen.idle();
        assertTrue(ad.getShown());
        assertEquals("[ready, show, ready, show]", events.toString());
    }

    /**
     * Records each callback by name.
     */
    private class TplEvents implements INativeTplInterstitialAdListener {
        public void onAdReady() { events.add("ready"); }
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailed(int code, String msg) { events.add("failed"); }
        public void onMediaVideoError(int code, String msg) { events.add("video error"); }
    }
}
