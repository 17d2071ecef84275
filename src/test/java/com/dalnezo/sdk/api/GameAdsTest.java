/*
 * Runs the ads Unity asks for from start to finish. Each test opens the game screen, or a plain
 * Activity with a config from GameAdTestBase, and calls the game or the bridge. It then waits
 * until views appear, the UnityPlayer message list fills or the log records a show. idleFor moves
 * the looper's virtual clock, which drives the bridge's scheduled tasks. Steps that run on a real
 * 3 s timer instead need await, which polls in real time for up to 10 s.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.VivoAdStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ads Unity asks for on the game screen, with the config the backend serves
 * (stubs/backend/backend-data.json: native-first banner refreshed every 30 s, interstitials 30 s
 * apart and shown 2 ms after the call, a timed interstitial every 60 s, the restart splash after
 * 30 s).
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest extends GameAdTestBase {
    @Test
    public void bannerOfEachStrategyIsShownAndClosed() {
        // A game whose feed banner loads (the game screen's feed banner id is empty).
        Activity activity = startGame(config().setNativeBannerFeePosIds(list("feed")).build());
        // Insert strategy 0 and template-first show the default banner, native-first the feed banner.
        serve("nativeBannerRefreshTime", 0, "insertStrategy", 0);
        showAndCloseBanner(activity, false);
        // Served values stay until LocalBackend.reset(). So insertStrategy 1 still holds in the
        // last round, and only bannerStrategy changes.
        serve("insertStrategy", 1, "bannerStrategy", 2);
        showAndCloseBanner(activity, false);
        serve("bannerStrategy", 1);
        showAndCloseBanner(activity, true);
    }

    /**
     * Shows at TOP and checks that exactly one banner appeared: the feed one when feed is true,
     * otherwise the default one. Closing must then leave neither on screen.
     */
    private static void showAndCloseBanner(Activity activity, boolean feed) {
        YmBridgeApi.getInstance().showBannerAd("TOP");
        idle();
        assertEquals(!feed, onScreen(defaultBanner(activity)));
        assertEquals(feed, onScreen(activity.findViewById(R.id.native_banner_ad_rl)));
        YmBridgeApi.getInstance().closeBannerAd();
        idle();
        assertFalse(onScreen(defaultBanner(activity)) || onScreen(activity.findViewById(R.id.native_banner_ad_rl)));
    }

    @Test
    public void interstitialPutsTheLoadedTemplateAdOnScreen() {
        startGame();
        // The start-up preload has already loaded the template interstitial.
        assertTrue(YmBridgeApi.nativeTplInterstitialReady);
        game.showInterstitialAd();
        // await rather than idle, because the served config delays the show by 2 ms.
        await(() -> onScreen(game.findViewById(R.id.banner_container)));
        assertTrue(YmSdkApi.isInsertShowing());
        // Showing the ad used up the loaded template.
        assertFalse(YmBridgeApi.nativeTplInterstitialReady);
    }

    @Test
    public void rewardVideoEndsInTheRewardMessageToUnity() {
        startGame();
        game.showRewardVideoAd();
        idle();
        View video = topAd(game);
        assertTrue(onScreen(video));

        // Clicking the close view ends the video. The reward message reaches Unity asynchronously,
        // hence the wait, and exactly one message must arrive.
        video.findViewWithTag(VivoAdStandIn.TAG_CLOSE).performClick();
        await(() -> !UnityPlayer.getMessages().isEmpty());
        assertEquals(1, UnityPlayer.getMessages().size());
        UnityPlayer.Message m = UnityPlayer.getMessages().get(0);
        assertEquals("YCoolSDKManager RewardVideoCallback ", m.gameObject + " " + m.method + " " + m.msg);
    }

    @Test
    public void floatIconComesAfterStartAndIsClosedAndShownAgain() {
        // No banner refresh (it would start a real 3 s timer when the clock passes 5 s).
        serve("nativeBannerRefreshTime", 0);
        startGame();
        assertNull(floatIcon());
        // The float icon appears only once 5 s of looper time have passed.
        GameScreen.idleFor(5);
        assertTrue(onScreen(floatIcon()));

        YmBridgeApi.getInstance().closeFloatIconAd();
        idle();
        assertNull(floatIcon());
        YmBridgeApi.getInstance().showFloatIconAd();
        idle();
        assertTrue(onScreen(floatIcon()));
    }

    @Test
    public void restartPastTheIntervalShowsTheSplashAgain() {
        startGame();
        assertNull(find(game, VivoAdStandIn.TAG_SKIP));
        // The screen is paused and stopped before the close time is moved 31 s back, past the
        // served 30 s interval. Restarting then finds the splash due.
        controller.pause().stop();
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 31000);
        controller.restart().start().resume();
        idle();
        assertTrue(onScreen(find(game, VivoAdStandIn.TAG_SKIP)));
        assertTrue(YmSdkApi.isSplashShowing());
    }

    @Test
    public void timersRefreshTheBannerAndShowTheTimedInterstitial() {
        startGame();
        assertFalse(onScreen(defaultBanner(game)));
        // The banner refresh runs 5 s after start and shows the banner 3 s (a real timer) later.
        GameScreen.idleFor(5);
        await(() -> onScreen(defaultBanner(game)));
        // The refresh shows only the banner, not an interstitial.
        assertNull(game.findViewById(R.id.banner_container));

        // The timed interstitial takes the loaded template ad 60 s after start, not before.
        GameScreen.idleFor(54);
        assertTrue(YmBridgeApi.nativeTplInterstitialReady);
        GameScreen.idleFor(1);
        assertFalse(YmBridgeApi.nativeTplInterstitialReady);
        await(() -> onScreen(game.findViewById(R.id.banner_container)));
        // The refresh at 35 s started another 3 s timer: it ends within this test.
        await(() -> ShadowLog.getLogsForTag("LegendSdk1").stream().filter(l -> l.msg.startsWith("BannerAd Sdk Show")).count() >= 2);
    }

    private View floatIcon() {
        View top = topAd(game);
        // The top view counts as the float icon only when it carries TAG_AD. Otherwise the result
        // is null, so a missing icon and some other top view look the same.
        return top != null && VivoAdStandIn.TAG_AD.equals(top.getTag()) ? top : null;
    }
}
