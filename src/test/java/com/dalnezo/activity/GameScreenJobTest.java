package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.component.dialog.FeedbackDialog;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.VivoAdStandIn;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J6, J7, J9: what Unity and the player do on the game screen (UnityPlayerActivity). */
@RunWith(RobolectricTestRunner.class)
public class GameScreenJobTest {

    @Test
    public void unityQueriesAndCallsReachTheBridge() throws Exception {
        UnityPlayerActivity game = GameScreen.open();
        assertFalse(game.IsOpenHeji());
        GameScreen.config("gameMixStatus", 1);
        assertTrue(game.IsOpenHeji());
        assertTrue(game.IsVivo() && game.isShowAdButton());
        assertFalse(game.isShowISBN() || game.isShowPrivacyPolicy() || game.isOPPO() || game.isShowMoreGame()
                || game.isShowFeedback() || game.isShowShopButton() || game.isOpenShare() || game.isOpenCollection()
                || game.isOpenGiftCode());
        assertEquals("default", game.isChangeSplashTexture());
        assertEquals("0", game.showRightAgeWarnIndex());

        UnityPlayer.clearMessages();
        game.onReward(false);
        game.onReward(true);
        assertEquals("[YCoolSDKManager.RewardVideoCallback(\"\")]", UnityPlayer.getMessages().toString());

        ShadowLog.clear();
        MobclickAgent.clearEvents();
        game.showRewardVideoAd("id", "name");
        game.showRewardVideoAd("id");
        game.showRewardVideoAd(1);
        game.showRewardVideoAd();
        assertEquals(4, bridgeLogs("[RewardVideoAd] Show Start"));
        game.showBannerAd();
        game.showBannerAd("TOP");
        game.closeBannerAd();
        game.showInterstitialAd("id", "name");
        game.showInterstitialAd("id");
        game.showInterstitialAd(2);
        game.showInterstitialAd();
        game.ShowInterstitial();
        game.reportUMEvent("level", "level_2_pass");
        game.showFeedback();
        GameScreen.pump(100);
        assertEquals(2, bridgeLogs("[BannerAd] Show position="));
        assertEquals(1, bridgeLogs("[BannerAd] Close"));
        assertEquals(5, bridgeLogs("[InterstitialAd] Show Start"));
        assertTrue(MobclickAgent.getEvents().toString().contains("level {level_2_pass=1}"));
        Dialog feedback = GameScreen.shown(FeedbackDialog.class);
        assertEquals("反馈邮箱：" + SDKUtils.getContactUs("XXF"), GameScreen.text(feedback, R.id.tvContact));
        feedback.dismiss();
    }

    @Test
    public void feedbackShowsTheContactGivenAndOkClosesIt() {
        GameScreen.open();
        YmBridgeApi.getInstance().showFeedback("QQ群：123456");
        GameScreen.pump(50);
        Dialog feedback = GameScreen.shown(FeedbackDialog.class);
        assertEquals("反馈邮箱：QQ群：123456", GameScreen.text(feedback, R.id.tvContact));
        feedback.findViewById(R.id.okBtn).performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void backShowsTheConfiguredExitAdThenTheExitDialogToStayOrExit() throws Exception {
        UnityPlayerActivity game = GameScreen.open();
        GameScreen.config("exitGameAdStatus", 1);
        for (int type = 1; type <= 3; type++) {
            GameScreen.config("exitGameAdType", type);
            int ads = ads(game.getWindow().getDecorView());
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            GameScreen.pump(100);
            assertEquals("exit ad type " + type, ads + 1, ads(game.getWindow().getDecorView()));
            AlertDialog exit = exitDialog();
            exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            GameScreen.pump(50);
            assertFalse(exit.isShowing());
            assertFalse(game.isFinishing());
        }

        game.quit();
        GameScreen.pump(50);
        AlertDialog exit = exitDialog();
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            GameScreen.pump(50);
            fail("the process was not ended");
        } catch (RuntimeException expected) {
            assertTrue(String.valueOf(expected), String.valueOf(expected).contains("exit 0"));
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(game.isFinishing());
    }

    /** The exit dialog ("退出游戏": 退出 / 取消) on screen. */
    private static AlertDialog exitDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && "退出".contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())
                    && "取消".contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).getText())) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no exit dialog");
    }

    private static int bridgeLogs(String start) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LegendSdk1")) {
            n += item.msg.startsWith(start) ? 1 : 0;
        }
        return n;
    }

    /** Ads on screen: stand-in ad views and native ad containers that are shown. */
    private static int ads(View v) {
        int n = (VivoAdStandIn.TAG_AD.equals(v.getTag()) || v.getId() == R.id.banner_container) && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += ads(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }
}
