package com.dalnezo.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

/** Test helpers for answers from the local backend, which arrive on the main looper. */
final class Backend {
    private Backend() {
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for half a second, for answers that change nothing visible. */
    static void settle() throws InterruptedException {
        settle(500);
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A {code, message, data} answer whose data is the URL-encoded JSON text. */
    static String envelope(int code, String dataJson) throws Exception {
        return "{\"code\":" + code + ",\"message\":\"\",\"data\":\"" + URLEncoder.encode(dataJson, "UTF-8") + "\"}";
    }
}
