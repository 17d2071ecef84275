/*
 * Sets up the Robolectric ad tests. Before each test it starts the local backend, clears
 * UnityPlayer's recorded messages and gives YmSdkApi a new VivoAdApi. It also writes YmBridgeApi's
 * flags and counters back by reflection, and it resets the backend after each test. Subclasses
 * open either the Unity game screen through GameScreen or a plain Activity initialised with a
 * config built here. They then use the static helpers, most of which forward to GameScreen, to
 * serve config, wait and inspect views.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.ad.AdDefender;
import com.dalnezo.ad.VivoAdApi;
import com.dalnezo.ad.YmSplashAdParam;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.VivoAdStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game screen as the app does, with the ad config served by the local backend. The
 * bridge keeps its state in statics, so each test starts from their initial values.
 */
abstract class GameAdTestBase {
    /**
     * Set only by startGame(), so tests can pause, stop and restart the game screen's lifecycle.
     */
    ActivityController<UnityPlayerActivity> controller;
    UnityPlayerActivity game;

    @Before
    public void resetBridge() throws Exception {
        LocalBackend.start();
        UnityPlayer.clearMessages();
        // A new VivoAdApi, so no ad loaded or shown by an earlier test carries over.
        setStatic(YmSdkApi.class, "adApi", new VivoAdApi());
        for (String flag : new String[]{"rewardVideoVerified", "defaultBannerReady", "nativeBannerFeeReady",
                "nativeFeeInterstitialReady", "nativeTplInterstitialReady", "defaultInterstitialReady",
                "videoInterstitialReady", "bannerShown", "rewardInterstitialFlag", "rewardVideoReady",
                "nativeTplLoading", "splashLoading"}) {
            setStatic(YmBridgeApi.class, flag, false);
        }
        for (String count : new String[]{"interstitialCount", "bannerRoundRobinCount"}) {
            // Both counters start at 1, not 0. The rules the tests check, such as every second
            // interstitial and the round robin starting on the native side, count from there.
            setStatic(YmBridgeApi.class, count, 1);
        }
        for (String count : new String[]{"sequenceIndex", "sequenceErrorCount", "insertVideoFrequency",
                "blendSplashFrequency", "blendRewardVideoFrequency"}) {
            setStatic(YmBridgeApi.class, count, 0);
        }
        // awaitPreload watches splashView. Clearing it makes the next wait see only the new
        // screen's splash.
        YmBridgeApi.getInstance().splashView = null;
        // Users count as valid unless a test says otherwise.
        setStatic(AdDefender.class, "validUser", true);
    }

    /** The config the tests served is dropped. */
    @After
    public void resetBackend() {
        LocalBackend.reset();
    }

    /** Opens the game screen and waits for its start-up preload. */
    void startGame() {
        controller = GameScreen.start();
        game = controller.get();
    }

    /** A game that starts the bridge on its own screen with its own ad slots. */
    Activity startGame(YmBridgeConfig config) {
        // serve() with no values still refetches the config and waits for it before the bridge
        // initialises.
        serve();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YmBridgeApi.getInstance().init(activity, config);
        GameScreen.awaitPreload(activity);
        return activity;
    }

    /** The bridge config of a game with one slot of each kind but the feed ones. */
    static YmBridgeConfig.Builder config() {
        // Has every slot except the feed ones, which each test adds as it needs them. The id lists
        // come from list().
        return new YmBridgeConfig.Builder()
                .setSplashAdParam(new YmSplashAdParam.Builder().setAdPosId("splash").setFetchTimeout(3000).build())
                .setBannerPosIds(list("banner")).setBannerPosition(Gravity.BOTTOM)
                .setInterstitialPosId("interstitial")
                .setNativeInterstitialTplPosIds(list("tpl"))
                .setRewardVideoPosIds(list("reward"))
                .setFloatMenuConfig(new YmFloatMenuConfig());
    }

    static List<String> list(String... ids) {
        // A growable ArrayList copy rather than the fixed-size view Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(ids));
    }

    static void serve(Object... keysAndValues) {
        GameScreen.serve(keysAndValues);
    }

    static void await(BooleanSupplier condition) {
        GameScreen.await(condition);
    }

    static void idle() {
        GameScreen.idle();
    }

    static View find(Activity activity, Object tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The stand-in banner in the default banner layout (attached to the window's root). */
    static View defaultBanner(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        return root.getChildAt(root.getChildCount() - 1).findViewWithTag(VivoAdStandIn.TAG_AD);
    }

    static View topAd(Activity activity) {
        return GameScreen.topAd(activity);
    }

    static boolean onScreen(View view) {
        return GameScreen.onScreen(view);
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on cls itself. setAccessible lets private
        // fields be written, and the null receiver works only because the fields are static.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
