/*
 * Checks the game screen's login flow against VivoUnionSDK. The test sets the account and
 * real-name status before it opens the screen or clicks. Results are read from the latest toast or
 * AlertDialog. Each wait compares their context with this test's screen, because screens from
 * earlier tests also finish signing in. The @After method clears the account and status so the
 * next test starts without them.
 */
package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * With anti-addiction on (the served config), the game screen signs in 3 s + 1.5 s after it
 * opens (LoginCheckTask, then the login delay), then checks the real name. Screens of earlier tests
 * sign in too, so each test waits for the answer on its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void resetStandIn() {
        VivoUnionSDK.setLoginAccount(null, null);
        VivoUnionSDK.setRealNameStatus(0);
    }

    @Test
    public void signedInPlayerWithRealNameGetsTheSuccessToast() {
        VivoUnionSDK.setLoginAccount("open-1", "玩家");
        VivoUnionSDK.setRealNameStatus(1);
        UnityPlayerActivity game = GameScreen.open();
        // The toast's private mContext, read by reflection, ties it to this test's screen and not
        // an earlier one.
        GameScreen.await(() -> ShadowToast.getLatestToast() != null && ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext") == game);
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        // A successful sign-in stores the open id both in VivoUnionHelper and in SettingSp under
        // login_uid.
        assertEquals("open-1", VivoUnionHelper.openId);
        assertEquals("open-1", SettingSp.getInstance().getStringValue("login_uid"));
    }

    @Test
    public void cancelledLoginShowsTheReloginDialogAndAFailedRealNameTheExitDialog() {
        // Their exit buttons end the process (System.exit), so the test reads them without clicking.
        UnityPlayerActivity game = GameScreen.open();
        // With no account set, sign-in does not succeed, and the test waits for the relogin dialog
        // on its own screen.
        GameScreen.await(() -> dialogView(R.id.dialog_title) != null && dialogView(R.id.dialog_title).getContext() == game);
        assertEquals("登录提示", dialogText(R.id.dialog_title));
        assertEquals("重新登录", dialogText(R.id.dialog_ok));
        assertEquals("退出游戏", dialogText(R.id.dialog_cancel));

        // The account and status are set before the relogin click, so the next sign-in succeeds
        // but the real-name check fails. Status 2 then appears in the exit dialog's title.
        VivoUnionSDK.setLoginAccount("open-2", "玩家");
        VivoUnionSDK.setRealNameStatus(2);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_ok).performClick();
        GameScreen.await(() -> "实名认证失败： 2".equals(dialogText(R.id.dialog_title)));
        assertEquals("退出游戏", dialogText(R.id.dialog_btn));
    }

    private static TextView dialogView(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : (TextView) dialog.findViewById(id);
    }

    private static String dialogText(int id) {
        // Null when there is no dialog yet or it lacks the view, so await can poll before any
        // dialog exists.
        return dialogView(id) == null ? null : dialogView(id).getText().toString();
    }
}
