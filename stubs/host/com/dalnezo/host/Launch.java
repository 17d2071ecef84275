// Start host (not part of the app): runs the app under Robolectric the way Android would start it and
// shows what a person would see. Run: mvn -q test -Dtest=Launch
package com.dalnezo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnezo.backend.LocalBackend;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
public class Launch {
    private final File screens = new File(System.getProperty("buildDir", "target"), "screens");
    private int shot;
    private int logsShown;
    private int toastsShown;
    private ActivityController<? extends Activity> current;

    /** The backend listens before Robolectric creates the app, whose start-up requests it answers. */
    @BeforeClass
    public static void startBackend() {
        LocalBackend.start();
    }

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        // The player's vivo account: the start signs it in when the game asks.
        VivoUnionSDK.setLoginAccount("standin-player", "玩家");
        Application app = RuntimeEnvironment.getApplication();
        say("app: " + app.getClass().getName() + " created (the manifest's Application)");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        show("first start: privacy consent");
        clickButton("同意并继续使用");
        show("consent given: splash ad");
        pass(6);
        follow();
        show("logo screen");
        pass(3);
        follow();
        pass(10);
        show("game screen");

        say("person presses back");
        current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pass(1);
        show("back on the game screen: exit ad and exit dialog");
        clickButton("取消");
        show("stays in the game");

        open(launcher);
        show("second start: no consent dialog, splash ad");
        say("done; screens in " + screens.getAbsolutePath());
    }

    /**
     * Follows Android's order when one activity replaces another: the old one is paused before the
     * new one is set up, then stopped. It is destroyed only if it is finishing, and a stopped
     * activity is never reclaimed here.
     */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        say("start activity " + cls.getName());
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        current = Robolectric.buildActivity(cls, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        idle();
    }

    /** Opens the activity the current one started, if it started one. */
    private void follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            say("(no activity started)");
            return;
        }
        open(next);
    }

    /** Lets time pass: the main looper's clock and, for the SDK's Timer threads, a little real time. */
    private void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                shown.add(d);
            }
        }
        return shown;
    }

    /**
     * Only dialog windows are searched, so a button on the activity itself is never tapped here.
     * The first matching shown button wins.
     */
    private void clickButton(String text) {
        say("person taps \"" + text + "\"");
        for (Dialog d : dialogs()) {
            if (click(d.getWindow().getDecorView(), text)) {
                idle();
                return;
            }
        }
        say("(no button \"" + text + "\")");
    }

    private boolean click(View v, String text) {
        if (v instanceof Button && v.isShown() && text.contentEquals(((Button) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void show(String step) throws Exception {
        idle();
        Activity activity = current.get();
        say("");
        say("== " + step + " ==");
        say("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (!texts.isEmpty()) {
            say("  on screen: " + String.join(" | ", texts));
        }
        for (Dialog d : dialogs()) {
            texts.clear();
            collect(d.getWindow().getDecorView(), texts);
            say("  dialog: " + String.join(" | ", texts));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toastsShown < toasts.size()) {
            say("  toast: " + ShadowToast.getTextOfLatestToast());
            toastsShown = toasts.size();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.tag != null && item.tag.endsWith("StandIn")) {
                say("  log " + item.tag + ": " + item.msg);
            }
        }
        save(activity, step);
    }

    /** Visible texts; buttons in brackets, long texts cut. */
    private void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String text = ((TextView) v).getText().toString().replace('\n', ' ');
            text = text.length() > 70 ? text.substring(0, 70) + "…" : text;
            out.add(v instanceof Button ? "[" + text + "]" : text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The activity's window with each open dialog drawn over it, centred on a dimmed screen. */
    private void save(Activity activity, String step) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View dialogDecor = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dialogDecor.getWidth()) / 2f, (h - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shot, step.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("  png: " + file.getName());
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
