/*
 * Drives YmBridgeSimpleApi on a plain Activity with a listener that records each callback as
 * adType:code:event. The tests assert on that list and on the views the ads add. Before each test,
 * the shared api's splashContainer is cleared, init runs on the new activity and the main looper
 * is drained. Looper time is moved with idle, runOneTask and idleFor, so how many posted tasks
 * have run decides results such as whether a reward was earned.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.dalnezo.ad.GiftExchangeListener;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.pay.OrderInfo;
import com.dalnezo.pay.PayCallback;
import com.dalnezo.sdk.core.OrderStore;
import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A game that drives the simple bridge with its own listener. */
@RunWith(RobolectricTestRunner.class)
public class SimpleBridgeTest {
    /**
     * Callbacks in the order they arrived, each as adType:code:event.
     */
    private final List<String> events = new ArrayList<>();
    private Activity game;
    private YmBridgeSimpleApi api;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        api = YmBridgeSimpleApi.getInstance();
        // YmBridgeSimpleApi is a shared instance, so a splash container from the previous test is
        // dropped before init.
        api.splashContainer = null;
        api.init(game, (adType, code, event) -> events.add(adType + ":" + code + ":" + event));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View top(String tag) {
        return game.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void everyAdKindShowsAndReportsToTheGame() {
        // Type 1 puts the default banner in bannerContainer. Hiding it makes the container
        // INVISIBLE rather than removing the banner.
        api.showBannerAd(1, "banner-1", Gravity.BOTTOM, 0);
        idle();
        assertEquals(1, api.bannerContainer.getChildCount());
        api.hideDefaultBannerAd(1);
        idle();
        assertEquals(View.INVISIBLE, api.bannerContainer.getVisibility());

        // Type 2 is the feed banner, which is hidden through its own visibility.
        api.showBannerAd(2, "feed-banner-1", Gravity.TOP, 0);
        idle();
        assertTrue(api.nativeBannerAd.isVisible());
        api.hideDefaultBannerAd(2);
        idle();
        assertFalse(api.nativeBannerAd.isVisible());
        api.showInterstitialAd(1, "insert-1");
        api.showInterstitialAd(2, "tpl-insert-1");
        api.showInterstitialAd(3, "feed-insert-1");
        api.showInterstitialAd(4, "video-insert-1");
        api.showFloatIconAd("float-1", 10, 10);
        idle();
        for (String shown : new String[]{"DefaultBannerAd:0:onAdShow", "NativeNewFeedBannerAd:0:onAdShow",
                "InterstitialAd:0:onAdShow", "NativeTplInterstitialAd:0:onAdShow",
                "NativeNewFeedInterstitialAd:0:onAdShow", "VideoInterstitialAd:0:onVideoStart",
                "FloatIconAd:0:onAdShow"}) {
            assertTrue(shown + " in " + events, events.contains(shown));
        }
        // An empty position id fails at once with CODE_NO_POSITION and a message naming the cause.
        api.showInterstitialAd(1, "");
        idle();
        assertTrue(events.contains("InterstitialAd:" + VivoAdStandIn.CODE_NO_POSITION + ":onAdFailed position id is empty"));
    }

    @Test
    public void rewardFlagFollowsTheVideoEndingBeforeClose() {
        List<Boolean> rewards = new ArrayList<>();
        // idle drains every task, so the first video reaches its end before the close click and
        // the reward is true.
        api.showRewardVideoAd("reward-1", rewards::add);
        idle();
        top(VivoAdStandIn.TAG_CLOSE).performClick();
        idle();
        api.showRewardVideoAd("reward-1", rewards::add);
        // For the second video only two posted tasks run before the close click. The close
        // therefore comes before the video ends, and the reward is false.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        top(VivoAdStandIn.TAG_CLOSE).performClick();
        idle();
        assertEquals(List.of(true, false), rewards);
        assertTrue(events.contains("RewardVideoAd:0:onRewardVerify"));
    }

    @Test
    public void restartSplashWaitsTwentySecondsAfterTheLastClose() {
        // 19 s since the last close is under the 20 s wait, so the splash does not get ready.
        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 19_000);
        api.showRestartSplashAd("splash-1", 3000, "", "");
        idle();
        assertFalse(events.contains("RestartSplashAd:0:onAdReady"));

        SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis() - 21_000);
        api.showRestartSplashAd("splash-1", 3000, "", "");
        idle();
        assertNotNull(api.splashContainer);
        // After 6 s of looper time the splash reports onAdTimeOver and is removed, leaving
        // splashContainer null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(events.contains("RestartSplashAd:0:onAdTimeOver"));
        assertNull(api.splashContainer);
    }

    @Test
    public void exitPayAndGiftCallsReachTheirServices() throws Exception {
        api.exitGame();
        idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The negative button dismisses the exit dialog and leaves the activity running.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        List<String> results = new ArrayList<>();
        PayCallback payResult = new PayCallback() {
            @Override
            public void success() {
                results.add("paid");
            }

            @Override
            public void fail(int code, String msg) {
                results.add("fail " + code);
            }
        };
        // With no result set, this pay fails with code -1. setNextPayResult(0, "T1") makes the
        // next pay succeed with that transaction.
        api.pay(order("S1"), payResult);
        idle();
        VivoUnionSDK.setNextPayResult(0, "T1");
        api.pay(order("S2"), payResult);
        idle();
        assertEquals(List.of("fail -1", "paid"), results);
        // paySendOk takes the cp order id and reports the matching transaction T1.
        api.paySendOk("S2");
        assertEquals(List.of("T1"), VivoUnionSDK.getLastReportedOrders());

        // An order stored and then updated with T3 and status 2 is returned as missed. The
        // callback has run before the next line, which reads the result at once.
        OrderStore.getInstance().insertOrder(order("S3"));
        OrderStore.getInstance().updateOrder("S3", "T3", 2);
        api.queryMissOrder(missed -> results.add("missed " + missed.getCpOrderId()));
        assertEquals("missed S3", results.get(2));

        // Resetting drops any served values before the gift exchange goes to the local backend.
        LocalBackend.start();
        LocalBackend.reset();
        api.giftExchange("VIP888", new GiftExchangeListener() {
            @Override
            public void onSuccess(int type, String code, String name) {
                results.add(type + " " + code + " " + name);
            }

            @Override
            public void onFailed(int code, String message) {
                results.add(code + " " + message);
            }
        });
        // The exchange answers asynchronously, so await polls until the fourth result arrives.
        GameScreen.await(() -> results.size() >= 4);
        assertEquals("1 VIP888 新手礼包", results.get(3));
    }

    private static OrderInfo order(String id) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderId(id);
        order.setProductName("钻石");
        order.setProductCount(1);
        order.setPrice(100);
        return order;
    }
}
