package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J27: with anti-addiction on (the served config), the game screen signs in 3 s + 1.5 s after it
 * opens, then checks the real name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Before
    public void startBackend() {
        LocalBackend.start();
    }

    @After
    public void resetStandIn() {
        VivoUnionSDK.setLoginAccount(null, null);
        VivoUnionSDK.setRealNameStatus(0);
    }

    @Test
    public void signedInPlayerWithRealNameGetsTheSuccessToast() {
        VivoUnionSDK.setLoginAccount("open-1", "玩家");
        VivoUnionSDK.setRealNameStatus(1);
        openGame();

        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("open-1", VivoUnionHelper.openId);
        assertEquals("open-1", SettingSp.getInstance().getStringValue("login_uid"));
    }

    @Test
    public void cancelledLoginShowsTheReloginDialogAndAFailedRealNameTheExitDialog() {
        // Their exit buttons end the process (System.exit), so the test reads them without clicking.
        openGame();
        assertEquals("登录提示", dialogText(R.id.dialog_title));
        assertEquals("重新登录", dialogText(R.id.dialog_ok));
        assertEquals("退出游戏", dialogText(R.id.dialog_cancel));

        VivoUnionSDK.setLoginAccount("open-2", "玩家");
        VivoUnionSDK.setRealNameStatus(2);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_ok).performClick();
        await(() -> "实名认证失败： 2".equals(dialogText(R.id.dialog_title)));
        assertEquals("退出游戏", dialogText(R.id.dialog_btn));
    }

    /** Opens the game screen and runs it past its sign-in, which starts 3 s + 1.5 s later. */
    private static void openGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        long end = System.currentTimeMillis() + 5000;
        await(() -> System.currentTimeMillis() > end);
    }

    private static String dialogText(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Runs the main looper while the login timers work (6 s at most). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 6000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
