package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.VivoAdStandIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11-J16: the ads Unity asks for on the game screen, with the config the backend serves
 * (stubs/backend/backend-data.json: native-first banner refreshed every 30 s, interstitials 30 s
 * apart and shown 2 ms after the call, a timed interstitial every 60 s, the restart splash after
 * 30 s).
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdJobsTest extends GameAdTestBase {
    @Test
    public void bannerOfEachStrategyIsShownAndClosed() throws Exception {
        startGame();
        // Insert strategy 0 (the default banner only), native-first, template-first.
        for (String strategy : new String[]{"{\"insertStrategy\":0", "{\"bannerStrategy\":1", "{\"bannerStrategy\":2"}) {
            serve(strategy + ",\"nativeBannerRefreshTime\":0}");
            game.showBannerAd("TOP");
            idle();
            assertTrue(strategy, onScreen(defaultBanner()));
            game.closeBannerAd();
            idle();
            assertFalse(strategy, onScreen(defaultBanner()));
        }
    }

    @Test
    public void interstitialPutsTheLoadedTemplateAdOnScreen() throws Exception {
        serve("{}");
        startGame();
        assertTrue(YmBridgeApi.nativeTplInterstitialReady);
        game.showInterstitialAd();
        pump(100);
        assertTrue(onScreen(game.findViewById(R.id.banner_container)));
        assertTrue(YmSdkApi.isInsertShowing());
        assertFalse(YmBridgeApi.nativeTplInterstitialReady);
    }

    @Test
    public void rewardVideoEndsInTheRewardMessageToUnity() throws Exception {
        serve("{}");
        startGame();
        game.showRewardVideoAd();
        idle();
        View video = topAd(game);
        assertTrue(onScreen(video));

        video.findViewWithTag(VivoAdStandIn.TAG_CLOSE).performClick();
        await(() -> !UnityPlayer.getMessages().isEmpty());
        assertEquals(1, UnityPlayer.getMessages().size());
        UnityPlayer.Message m = UnityPlayer.getMessages().get(0);
        assertEquals("YCoolSDKManager RewardVideoCallback ", m.gameObject + " " + m.method + " " + m.msg);
    }

    @Test
    public void floatIconComesAfterStartAndIsClosedAndShownAgain() throws Exception {
        // No banner refresh (it would start a real 3 s timer when the clock passes 5 s).
        serve("{\"nativeBannerRefreshTime\":0}");
        startGame();
        assertNull(floatIcon());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(onScreen(floatIcon()));

        YmBridgeApi.getInstance().closeFloatIconAd();
        idle();
        assertNull(floatIcon());
        YmBridgeApi.getInstance().showFloatIconAd();
        idle();
        assertTrue(onScreen(floatIcon()));
    }

    @Test
    public void restartPastTheIntervalShowsTheSplashAgain() throws Exception {
        serve("{}");
        startGame();
        assertNull(find(game, VivoAdStandIn.TAG_SKIP));
        controller.pause().stop();
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 31000);
        controller.restart().start().resume();
        idle();
        assertTrue(onScreen(find(game, VivoAdStandIn.TAG_SKIP)));
        assertTrue(YmSdkApi.isSplashShowing());
    }

    @Test
    public void timersRefreshTheBannerAndShowTheTimedInterstitial() throws Exception {
        serve("{}");
        startGame();
        assertFalse(onScreen(defaultBanner()));
        // The banner refresh runs 5 s after start and shows the banner 3 s (a real timer) later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> onScreen(defaultBanner()));
        assertTrue(onScreen(defaultBanner()));
        assertNull(game.findViewById(R.id.banner_container));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        await(() -> onScreen(game.findViewById(R.id.banner_container)));
        assertTrue(onScreen(game.findViewById(R.id.banner_container)));
        // The refresh at 35 s started another 3 s timer: let it end within this test.
        pump(3200);
    }

    private View floatIcon() {
        View top = topAd(game);
        return top != null && VivoAdStandIn.TAG_AD.equals(top.getTag()) ? top : null;
    }
}
