package com.dalnezo.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.dalnezo.sdk.channel.vivo.unionads.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The VivoAdApi path shows the template and feed interstitials through loadAd(): the first call
 * loads, a later one puts the loaded ad on screen, and with nothing loaded it loads and then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeInterstitialShowTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void templateInterstitialLoadsThenShowsAndIsClosedFromOutside() {
        NativeTplInterstitialAd ad = new NativeTplInterstitialAd(activity, "tpl", 1, Gravity.BOTTOM, new TplEvents());
        ad.loadAd();
        idle();
        assertEquals("[ready]", events.toString());
        assertNull(activity.findViewById(R.id.banner_container));

        ad.loadAd();
        idle();
        assertTrue(ad.getShown());
        assertNotNull(activity.findViewById(R.id.banner_container));
        assertEquals("[ready, show]", events.toString());

        ad.closeAd();
        assertFalse(ad.getShown());
        assertNull(activity.findViewById(R.id.banner_container));

        // The shown ad was used up: the next show loads a new one and shows it once ready.
        ad.loadAd();
        assertFalse(ad.getShown());
        idle();
        assertTrue(ad.getShown());
        assertEquals("[ready, show, ready, show]", events.toString());
    }

    @Test
    public void feedInterstitialShowsAndAClickTakesItOffAndReportsClose() {
        NativeInsertAd ad = new NativeInsertAd(activity, "feed", 1, new FeedEvents());
        ad.loadAd();
        idle();
        ad.loadAd();
        idle();
        assertTrue(ad.getShowing());

        activity.findViewById(R.id.banner_container).performClick();
        assertFalse(ad.getShowing());
        assertNull(activity.findViewById(R.id.banner_container));
        assertEquals("[loaded, show, click, close]", events.toString());
    }

    @Test
    public void aFailedLoadIsReportedAndNothingShows() {
        NativeTplInterstitialAd ad = new NativeTplInterstitialAd(activity, "", 1, Gravity.CENTER, new TplEvents());
        ad.loadAd();
        idle();
        ad.loadAd();
        idle();
        assertFalse(ad.getShown());
        assertEquals("[failed, failed]", events.toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private class TplEvents implements INativeTplInterstitialAdListener {
        public void onAdReady() { events.add("ready"); }
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdClose() { events.add("close"); }
        public void onAdFailed(int code, String msg) { events.add("failed"); }
        public void onMediaVideoError(int code, String msg) { events.add("video error"); }
    }

    private class FeedEvents implements INativeFeedInterstitialAdListener {
        public void onADLoaded() { events.add("loaded"); }
        public void onClick() { events.add("click"); }
        public void onClose() { events.add("close"); }
        public void onAdShow() { events.add("show"); }
        public void onNoAD(int code, String msg) { events.add("noad"); }
    }
}
