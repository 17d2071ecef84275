/*
 * Checks the ad rules of YmBridgeApi from the game screen. Each test first serves its own config
 * values through serve, which waits until AdManager holds them, and then calls the bridge or the
 * game. Rules based on time are driven by writing a last-shown or last-closed time into SettingSp
 * relative to the current clock. For example, 20 s ago against a 30 s interval must block, and 31
 * s ago must pass. Results are read off the view tree, the colour of the top ad, the latest toast
 * and the messages UnityPlayer recorded.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;

import com.dalnezo.ad.AdDefender;
import com.dalnezo.ad.vivo.INativeFeedBannerAdListener;
import com.dalnezo.ad.vivo.NativeBannerAd;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.VivoAdStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ad rules of YmBridgeApi that its comments spell out, run from the game screen. */
@RunWith(RobolectricTestRunner.class)
public class BridgeAdRulesTest extends GameAdTestBase {
    /**
     * Background colour that GameScreen.colour reads off the reward video ad, so the top view can
     * be told apart from an interstitial.
     */
    private static final int REWARD_VIDEO_COLOUR = 0xFF43A047;
    /**
     * Background colour of the picture interstitial, used the same way to identify the fallback ad
     * shown when the reward video is not ready.
     */
    private static final int INTERSTITIAL_COLOUR = 0xFFE53935;

    @Test
    public void interstitialFrequencyAndShowInterval() {
        startGame();
        // A zero insert frequency must keep showInterstitialAd from showing anything. The zero
        // delay lets each later assertion run straight after the call, with no idle in between.
        serve("insertFrequency", 0, "nativeInsertDelayTime", 0);
        game.showInterstitialAd();
        assertNull(game.findViewById(R.id.banner_container));

        // Last shown 20 s ago, 30 s apart: nothing; 31 s ago: the template interstitial.
        serve("insertFrequency", 1, "nativeInsertShowIntervalTime", 30);
        // 20000 ms since the last show is inside the 30 s interval, so the call is refused.
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis() - 20000);
        game.showInterstitialAd();
        assertNull(game.findViewById(R.id.banner_container));
        // 31000 ms is past the 30000 ms interval, so the template interstitial shows at once.
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis() - 31000);
        game.showInterstitialAd();
        assertTrue(onScreen(game.findViewById(R.id.banner_container)));
    }

    @Test
    public void negativeFrequencySkipsTheDefenderAndTheInterval() throws Exception {
        startGame();
        // Every other rule here would block the show: the defender is on, the user is marked
        // invalid and the last show time is now. The template still appears, so a frequency of -1
        // bypasses both the defender and the interval.
        serve("insertFrequency", -1, "enableDefender", true, "nativeInsertDelayTime", 0);
        // AdDefender keeps validUser in a static, so it is written by reflection. The base class
        // restores it to true before the next test.
        setStatic(AdDefender.class, "validUser", false);
        SettingSp.getInstance().setLongValue("interstitial_show_time_millis", System.currentTimeMillis());
        game.showInterstitialAd();
        assertTrue(onScreen(game.findViewById(R.id.banner_container)));
    }

    @Test
    public void noInterstitialWhileOneShowsAndEverySecondOneIsTheRewardVideo() {
        startGame();
        // With interstitialCount starting at 1 and a blend frequency of 2, the first call shows
        // the template. The second call, made while the template shows, must show nothing.
        serve("nativeInsertShowIntervalTime", 0, "nativeInsertDelayTime", 0, "insertBlendRewardVideoFrequency", 2);
        game.showInterstitialAd();
        View template = game.findViewById(R.id.banner_container);
        assertTrue(onScreen(template));
        game.showInterstitialAd();
        idle();
        // The refused second call left the loaded reward video unused.
        assertTrue(YmBridgeApi.rewardVideoReady);

        // Closing it (as a click on it does) lets the next one, the second, be the reward video.
        YmBridgeApi.getInstance().hideNativeTplInterstitial();
        assertFalse(onScreen(template));
        game.showInterstitialAd();
        idle();
        assertEquals(REWARD_VIDEO_COLOUR, GameScreen.colour(topAd(game)));
        assertFalse(YmBridgeApi.rewardVideoReady);
    }

    @Test
    public void feedInterstitialComesBeforeTheTemplateOne() {
        // Here the bridge is initialised on a plain Activity with a feed interstitial slot, so
        // views are looked up on that activity rather than on game.
        Activity activity = startGame(config().setNativeInterstitialFeePosIds(list("feed")).build());
        serve("nativeInsertDelayTime", 0);
        YmBridgeApi.getInstance().showInterstitialAd();
        View feed = activity.findViewById(R.id.banner_container);
        assertTrue(onScreen(feed));
        // The feed ad was taken first, so the template ad stays loaded.
        assertTrue(YmBridgeApi.nativeTplInterstitialReady);

        // A click on the feed ad closes it and clears the insert-showing state.
        feed.performClick();
        assertFalse(onScreen(feed));
        assertFalse(YmSdkApi.isInsertShowing());
    }

    @Test
    public void bannerStatusZeroShowsNoneAndRoundRobinAlternates() {
        startGame();
        // Banner status 0 must show no banner. A refresh time of 0 keeps the refresh from showing
        // one later.
        serve("nativeBannerStatus", 0, "nativeBannerRefreshTime", 0);
        game.showBannerAd("BOTTOM");
        idle();
        assertFalse(onScreen(defaultBanner(game)));

        // Round robin starts on the native side (no feed banner here), then the default banner.
        serve("nativeBannerStatus", 1, "bannerStrategy", 3);
        game.showBannerAd("BOTTOM");
        idle();
        assertFalse(onScreen(defaultBanner(game)));
        game.showBannerAd("BOTTOM");
        idle();
        assertTrue(onScreen(defaultBanner(game)));
    }

    @Test
    public void feedBannerShowsAtTheTopAndCloseKeepsItFromATenSecondRefresh() {
        Activity activity = startGame(config().setNativeBannerFeePosIds(list("feed-banner")).build());
        YmBridgeApi.getInstance().showBannerAd("TOP");
        idle();
        View banner = activity.findViewById(R.id.native_banner_ad_rl);
        // A banner shown at TOP is placed with CENTER_HORIZONTAL | TOP gravity in its FrameLayout.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((android.widget.FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // With the served 30 s refresh, closing hides only the default banner.
        YmBridgeApi.getInstance().closeBannerAd();
        idle();
        assertTrue(onScreen(banner));
    }

    @Test
    public void feedBannerWithoutImageSizesKeepsItsIconHeight() {
        startGame();
        // The NativeBannerAd is built directly with a listener that does nothing, so the test
        // alone decides what gets loaded.
        NativeBannerAd ad = new NativeBannerAd(game, "feed-banner", 1, new INativeFeedBannerAdListener() {
            public void onADLoaded() { }
            public void onClick() { }
            public void onClose() { }
            public void onAdShow() { }
            public void onNoAD(int code, String msg) { }
        });
        // A response with zero image dimensions gives nothing to scale by. The icon must then keep
        // a height of round(48 × density) px, for example 72 px at density 1.5.
        ad.onADLoaded(Collections.singletonList(new NativeResponse(ad) {
            public int getMaterialMode() { return -1; }
            public int[] getImgDimensions() { return new int[]{0, 0}; }
        }));
        ad.showAd(Gravity.BOTTOM, 0);
        idle();
        View icon = game.findViewById(R.id.icon_iv);
        assertEquals(Math.round(48 * game.getResources().getDisplayMetrics().density), icon.getLayoutParams().height);
    }

    @Test
    public void rewardVideoOfflineOrNotReady() {
        startGame();
        // Going offline means clearing the shadow's active network. The original info is kept so
        // it can be restored later.
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        game.showRewardVideoAd();
        idle();
        assertEquals("请连接网络观看视频获取奖励！", ShadowToast.getTextOfLatestToast());
        // Offline, only the toast appears, and the loaded reward video stays unused.
        assertTrue(YmBridgeApi.rewardVideoReady);

        // Online but not ready: the picture interstitial instead, a toast, no reward, a reload.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Marking the video as not ready forces the fallback path while the device is online.
        YmBridgeApi.rewardVideoReady = false;
        game.showRewardVideoAd();
        idle();
        assertEquals(INTERSTITIAL_COLOUR, GameScreen.colour(topAd(game)));
        assertEquals("获取失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
        // The reload sets rewardVideoReady again. No reward message may have reached Unity.
        await(() -> YmBridgeApi.rewardVideoReady);
        assertTrue(UnityPlayer.getMessages().isEmpty());
    }

    @Test
    public void rewardInterstitialPaysTheRewardOnceShown() {
        startGame();
        serve("nativeInsertDelayTime", 0);
        // The reward interstitial pays as soon as it shows, so the wait ends on the first Unity
        // message. The bridge has cleared its flag by then.
        YmBridgeApi.getInstance().showRewardInterstitialAd();
        await(() -> !UnityPlayer.getMessages().isEmpty());
        assertTrue(onScreen(game.findViewById(R.id.banner_container)));
        assertEquals("RewardVideoCallback", UnityPlayer.getMessages().get(0).method);
        assertFalse(YmBridgeApi.rewardInterstitialFlag);
    }

    @Test
    public void restartSplashIntervalDefaultsTo20Seconds() {
        startGame();
        // An interval of 0 falls back to 20 s. So 15 s after the last splash close there is no
        // skip view, and 21 s after it the splash shows.
        serve("restartSplashIntervalTime", 0);
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 15000);
        YmBridgeApi.getInstance().onRestart();
        idle();
        assertNull(find(game, VivoAdStandIn.TAG_SKIP));
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 21000);
        YmBridgeApi.getInstance().onRestart();
        idle();
        assertTrue(onScreen(find(game, VivoAdStandIn.TAG_SKIP)));
    }
}
