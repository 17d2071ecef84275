/*
 * Static helpers shared by the ad and login tests. start serves the config, opens
 * UnityPlayerActivity and blocks until the bridge's splash belongs to that screen. serve writes
 * key/value pairs into LocalBackend and re-inits AdManager. It then waits until a unique ext token
 * shows that AdManager fetched this exact config. await alternates draining the main looper with
 * 20 ms real sleeps, so work posted from real timers and network threads gets run; the view
 * helpers then read what is on screen.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnezo.ad.AdManager;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.unitybridge.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: the game screen as the app opens it, with the config the local backend serves, and
 * the one wait of the tests: the main looper is run while real timers and network threads work.
 */
public final class GameScreen {
    private GameScreen() {
    }

    /** Opens the game screen with the served config and waits for its start-up preload. */
    public static UnityPlayerActivity open() {
        return start().get();
    }

    static ActivityController<UnityPlayerActivity> start() {
        serve();
        // setup() takes the activity through create, start and resume before the preload wait.
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        awaitPreload(game.get());
        return game;
    }

    /** Waits for the ads the bridge on this screen preloads (a 1 s timer, then the loads; the splash comes last). */
    public static void awaitPreload(Activity screen) {
        await(() -> {
            View splash = YmBridgeApi.getInstance().splashView;
            // Checking the context as well as null keeps a splash left over from an earlier screen
            // from ending the wait.
            return splash != null && splash.getContext() == screen;
        });
    }

    /**
     * The backend serves these config values (key, value, ...) until LocalBackend.reset(), and
     * AdManager fetches the config as at start.
     */
    public static void serve(Object... keysAndValues) {
        LocalBackend.start();
        // keysAndValues must alternate a String key and its value, so its length must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            LocalBackend.setAdConfig((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // A new token on every call. When AdManager's ext field equals it, the fetch that began
        // after these values were set has finished, not an older one.
        String token = "served-" + System.nanoTime();
        LocalBackend.setAdConfig("ext", token);
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "1", 1);
        await(() -> token.equals(ext()));
    }

    /** Runs the main looper until the condition holds, while timers and network threads work; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition still fails. So a condition that
            // becomes true in the last round still returns, and the next failing check after 10000
            // ms fails the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain runs anything posted as the condition turned true.
        idle();
    }

    /** Runs the main looper for millis of real time, before checking that something did not happen. */
    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Reuses await with a time condition, so the looper keeps being drained for the whole
        // period.
        await(() -> System.currentTimeMillis() >= end);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The dialog of this class on screen, or null. */
    public static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return cls.cast(d);
            }
        }
        return null;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The first view of this class under root, or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        // Searches depth first, and root itself is returned if it already matches.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last view put over the activity's content. */
    public static View topAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // getChildAt returns null when content has no children, so this can be null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** The colour of a stand-in ad (each kind has its own), or 0. */
    public static int colour(View view) {
        // Only ColorDrawable backgrounds count. A result of 0 means no view or another kind of
        // background, and cannot be told apart from a fully transparent colour.
        return view != null && view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    public static boolean onScreen(View view) {
        // Walks up the View parents, and any ancestor that is INVISIBLE or GONE hides the view.
        // The walk ends at the first parent that is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        // Visibility alone is not enough: a view that is not attached to a window counts as off
        // screen.
        return view != null && view.isAttachedToWindow();
    }

    private static Object ext() {
        try {
            // ext is a static field of AdManager, read by reflection. A missing field surfaces as
            // IllegalStateException.
            Field f = AdManager.class.getDeclaredField("ext");
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
