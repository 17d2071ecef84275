/*
 * Robolectric tests driving UnityPlayerActivity the way Unity and the player do: bridge queries
 * and ad calls, the feedback dialog, back and quit with the exit ad, delayed main-thread work and
 * the age icon. Config values are served through GameScreen.serve and LocalBackend, and the @After
 * step resets them. Ad calls are checked by counting LegendSdk1 log lines by prefix, and
 * asynchronous results are waited for with GameScreen.await instead of being asserted at once.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.MainHandlerManager;
import com.dalnezo.common.utils.RightAgeUtil;
import com.dalnezo.component.dialog.FeedbackDialog;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.api.YmSdkApi;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** What Unity and the player do on the game screen (UnityPlayerActivity). */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Served values such as gameMixStatus or exitGameAdType would otherwise stay in place for
     * later tests.
     */
    @After
    public void resetBackend() {
        LocalBackend.reset();
    }

    @Test
    public void unityQueriesAndCallsReachTheBridge() {
        UnityPlayerActivity game = GameScreen.open();
        // Nothing is served yet, so the combined-game flag reads false; once gameMixStatus 1 is
        // served, the same activity reports true, so the value is read per query rather than fixed
        // when the screen opened.
        assertFalse(game.IsOpenHeji());
        GameScreen.serve("gameMixStatus", 1);
        assertTrue(game.IsOpenHeji());
        assertTrue(game.IsVivo() && game.isShowAdButton());
        assertFalse(game.isShowISBN() || game.isShowPrivacyPolicy() || game.isOPPO() || game.isShowMoreGame()
                || game.isShowFeedback() || game.isShowShopButton() || game.isOpenShare() || game.isOpenCollection()
                || game.isOpenGiftCode());
        assertEquals("default", game.isChangeSplashTexture());
        assertEquals("0", game.showRightAgeWarnIndex());

        // onReward(false) sends Unity nothing; only the true call yields one RewardVideoCallback
        // message with an empty argument.
        UnityPlayer.clearMessages();
        game.onReward(false);
        game.onReward(true);
        assertEquals("[YCoolSDKManager.RewardVideoCallback(\"\")]", UnityPlayer.getMessages().toString());

        // Logs and events are cleared so the counts below start from zero: four reward overloads,
        // two banner shows, one close and five interstitial calls, ShowInterstitial included.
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
        // The ads and the feedback dialog appear asynchronously, so the counts are read only after
        // an insert is showing and the dialog is up.
        GameScreen.await(() -> YmSdkApi.isInsertShowing() && GameScreen.shown(FeedbackDialog.class) != null);
        assertEquals(2, bridgeLogs("[BannerAd] Show position="));
        assertEquals(1, bridgeLogs("[BannerAd] Close"));
        assertEquals(5, bridgeLogs("[InterstitialAd] Show Start"));
        // The reported event reaches MobclickAgent under the name level, with level_2_pass mapped
        // to 1.
        assertTrue(MobclickAgent.getEvents().toString().contains("level {level_2_pass=1}"));
    }

    @Test
    public void feedbackShowsTheContactGivenAndOkClosesIt() {
        GameScreen.open();
        // The contact text appears after the fixed prefix 反馈邮箱：.
        YmBridgeApi.getInstance().showFeedback("QQ群：123456");
        GameScreen.idle();
        Dialog feedback = GameScreen.shown(FeedbackDialog.class);
        assertEquals("反馈邮箱：QQ群：123456", GameScreen.text(feedback, R.id.tvContact));
        feedback.findViewById(R.id.okBtn).performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void backShowsTheConfiguredExitAdThenTheExitDialogWhoseCancelKeepsTheGame() {
        UnityPlayerActivity game = GameScreen.open();
        // Type 1: the interstitials by their order (here the template one), 2: the default one, 3: the video.
        back(game, 1, () -> GameScreen.onScreen(game.findViewById(R.id.banner_container)));
        back(game, 2, () -> GameScreen.colour(GameScreen.topAd(game)) == 0xFFE53935);
        back(game, 3, () -> GameScreen.colour(GameScreen.topAd(game)) == 0xFF8E24AA);

        // Unity's quit shows the same dialog; its 退出 ends the process (System.exit), so it is not clicked.
        game.quit();
        GameScreen.idle();
        // 取消 dismisses the dialog, so the test ends with the game still open.
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void aDelayedRunOnTheMainThreadWaitsItsDelay() {
        List<String> ran = new ArrayList<>();
        // Posted with a delay of 1000; straight after posting nothing has run, and only after
        // GameScreen.idleFor(1) advances the clock has it run, exactly once.
        MainHandlerManager.getInstance().runOnUIThreadDelayed(() -> ran.add("ran"), 1000);
        assertTrue(ran.isEmpty());
        GameScreen.idleFor(1);
        assertEquals(1, ran.size());
    }

    @Test
    public void rightAgeIconShowsOnTheScreenThatAsksForIt() {
        // The first activity shows the icon and is then finished and destroyed; the second must
        // get its own icon, in a window whose view context is that second activity rather than the
        // old one.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        RightAgeUtil.show(first.get(), 12, 0, 0);
        GameScreen.idleFor(2);
        first.get().finish();
        first.pause().stop().destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        RightAgeUtil.show(second, 12, 0, 0);
        GameScreen.idleFor(2);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(second.getWindowManager())).getViews();
        assertTrue(windows.stream().anyMatch(v -> v instanceof ImageView && v.getContext() == second));
    }

    /** Back with this exit ad type shows that ad and the exit dialog; 取消 keeps the game. */
    private static void back(UnityPlayerActivity game, int type, BooleanSupplier ad) {
        // The type is served before the key press, so this back reads the new value.
        GameScreen.serve("exitGameAdType", type);
        // Both down and up are sent, as a real key press delivers them.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        GameScreen.await(ad);
        AlertDialog exit = exitDialog();
        // 取消 must close the dialog without finishing the activity, so the next back call starts
        // from the same screen.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameScreen.idle();
        assertFalse(exit.isShowing() || game.isFinishing());
    }

    /** The exit dialog ("退出游戏": 退出 / 取消) on screen. */
    private static AlertDialog exitDialog() {
        // Only a showing AlertDialog with both the 退出 and 取消 labels counts, so earlier dismissed
        // dialogs in the shown list are skipped.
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
            // Prefix match, so lines such as "[BannerAd] Show position=" count whatever position
            // follows.
            n += item.msg.startsWith(start) ? 1 : 0;
        }
        return n;
    }
}
