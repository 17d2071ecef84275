package com.dalnezo.sdk.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.ad.AdDefender;
import com.dalnezo.ad.AdManager;
import com.dalnezo.ad.VivoAdApi;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.VivoAdStandIn;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game screen as the app does, with the ad config served by the local backend. The
 * bridge keeps its state in statics, so each test starts from the first commit's initial values.
 */
abstract class GameAdTestBase {
    static final String AD_CONFIG = "/adview-api/channel/vivo/adConfig";
    static final String DATA_FILE = "stubs/backend/backend-data.json";
    ActivityController<UnityPlayerActivity> controller;
    UnityPlayerActivity game;

    @Before
    public void resetBridge() throws Exception {
        LocalBackend.start();
        LocalBackend.reset();
        UnityPlayer.clearMessages();
        setStatic(YmSdkApi.class, "adApi", new VivoAdApi());
        for (String flag : new String[]{"rewardVideoFlag", "defaultBannerReady", "nativeBannerFeeReady",
                "nativeFeeInterstitialReady", "nativeTplInterstitialReady", "defaultInterstitialReady",
                "exitVideoReady", "bannerShown", "rewardInterstitialFlag", "pendingRewardVideo",
                "nativeTplLoading", "splashLoading"}) {
            setStatic(YmBridgeApi.class, flag, false);
        }
        for (String count : new String[]{"interstitialCount", "bannerRoundRobinCount"}) {
            setStatic(YmBridgeApi.class, count, 1);
        }
        for (String count : new String[]{"sequenceIndex", "sequenceErrorCount", "insertVideoFrequency",
                "blendSplashFrequency", "blendRewardVideoFrequency"}) {
            setStatic(YmBridgeApi.class, count, 0);
        }
        YmBridgeApi.getInstance().splashView = null;
        setStatic(AdDefender.class, "validUser", true);
    }

    /** Opens the game screen and lets the start-up preload (a 1 s timer) finish. */
    void startGame() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        awaitPreload();
    }

    /** A game that starts the bridge on its own screen with its own ad slots. */
    Activity startGame(YmBridgeConfig config) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YmBridgeApi.getInstance().init(activity, config);
        awaitPreload();
        return activity;
    }

    private static void awaitPreload() {
        await(() -> YmBridgeApi.getInstance().splashView != null);
        pump(100);
    }

    /**
     * The backend answers the next ad-config request with its data file's config changed by
     * overrides, and AdManager asks for it as it does at start. Later requests (the channel read
     * at game start asks again) get the data file's config.
     */
    void serve(String overrides) throws Exception {
        pump(300);
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                .getJSONObject("adConfig");
        JSONObject changes = new JSONObject(overrides);
        for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            config.put(key, changes.get(key));
        }
        String token = "served-" + System.nanoTime();
        String data = URLEncoder.encode(config.put("ext", token).toString(), "UTF-8");
        LocalBackend.answerNext(AD_CONFIG, 200, new JSONObject().put("code", 200).put("message", "success").put("data", data).toString());
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "1", 1);
        await(() -> token.equals(getStatic(AdManager.class, "ext")));
    }

    /** Runs the main looper while timers and network threads work, for about millis of real time. */
    static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        idle();
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(Activity activity, Object tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The stand-in banner in the game's default banner layout (attached to the window's root). */
    View defaultBanner() {
        ViewGroup root = (ViewGroup) game.getWindow().getDecorView();
        View frame = root.getChildAt(root.getChildCount() - 1);
        return frame.findViewWithTag(VivoAdStandIn.TAG_AD);
    }

    /** The last view put over the activity's content. */
    static View topAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    static boolean onScreen(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null && view.isAttachedToWindow();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Object getStatic(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
