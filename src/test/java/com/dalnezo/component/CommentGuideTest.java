/*
 * Checks the comment guide dialog. SharedInfoService holds the day and open-count state: with the
 * count at 2 and today not yet marked, opening the game makes the third open, which shows the
 * guide. Each button and the show itself are reported to Umeng under event_guide_comment. A second
 * third open on the same day shows nothing. The guide shown directly through YmComponentApi
 * reports to the given listener instead.
 */
package com.dalnezo.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.dalnezo.common.utils.DateUtils;
import com.dalnezo.common.utils.SharedInfoService;
import com.dalnezo.component.dialog.CommonDialog;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comment guide on the open count the served config names (the third), once a day, each button reported. */
@RunWith(RobolectricTestRunner.class)
public class CommentGuideTest {

    @Test
    public void guideShowsOnTheConfiguredOpenOncePerDayAndReportsEachButton() {
        SharedInfoService shared = SharedInfoService.getInstance(RuntimeEnvironment.getApplication());
        String today = DateUtils.getTodayDate();
        // Sets the stored day to today and clears today's shown flag, so only the open count
        // decides.
        shared.setTodayDate(today);
        shared.setUserCommentIsExecute(today, false);
        // The next open makes the count 3, the open the config names.
        shared.setAppOpenCount(2);
        MobclickAgent.clearEvents();

        UnityPlayerActivity game = GameScreen.open();
        Dialog guide = GameScreen.shown(CommonDialog.class);
        assertEquals("喜欢这款游戏吗？", GameScreen.text(guide, R.id.tv_title));
        assertEquals("残忍拒绝", GameScreen.text(guide, R.id.tv_cancel));
        assertEquals("去好评", GameScreen.text(guide, R.id.tv_confirm));
        guide.findViewById(R.id.tv_confirm).performClick();
        GameScreen.idle();
        assertFalse(guide.isShowing());
        // The show and the confirm click are each reported once, in that order.
        assertEquals("[show, confirm]", reported().toString());

        // The third open again, the same day: no guide.
        shared.setAppOpenCount(2);
        MobclickAgent.clearEvents();
        GameScreen.open();
        // Today's flag, set by the first showing, blocks the guide even though this is again the
        // third open.
        assertNull(GameScreen.shown(CommonDialog.class));
        assertEquals("[]", reported().toString());

        List<String> heard = new ArrayList<>();
        ComDialogListener recorder = new ComDialogListener() {
            public void onShow() { heard.add("show"); }
            public void onConfirm() { heard.add("confirm"); }
            public void onCancel() { heard.add("cancel"); }
            public void onClose() { heard.add("close"); }
        };
        // Called directly, the guide shows even though today's flag is already set, and its events
        // go to the listener.
        YmComponentApi.showCommentGuideDialog(game, recorder);
        GameScreen.idle();
        GameScreen.shown(CommonDialog.class).findViewById(R.id.tv_cancel).performClick();
        GameScreen.idle();
        assertEquals("[show, cancel]", heard.toString());
        YmComponentApi.showCommentGuideDialog(game, recorder);
        GameScreen.idle();
        // The back key reports close, not cancel.
        GameScreen.shown(CommonDialog.class).onBackPressed();
        GameScreen.idle();
        assertEquals("[show, cancel, show, close]", heard.toString());
    }

    @Test
    public void singleButtonFooterTakesTheConfirmClick() {
        CommonDialog dialog = new CommonDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // With the cancel button hidden, the footer has a single btn_yes button, which takes the
        // confirm click.
        dialog.hideCancel().setConfirm("好").setConfirmClick(v -> dialog.dismiss());
        dialog.show();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The guide's reports to Umeng, by the word in each count key. */
    private static List<String> reported() {
        List<String> out = new ArrayList<>();
        for (MobclickAgent.Event e : MobclickAgent.getEvents()) {
            if (e.eventId.equals("event_guide_comment")) {
                // Takes the first param key, for example "guide_comment_show_count", and strips it
                // down to "show".
                out.add(e.params.keySet().iterator().next().replace("guide_comment_", "").replace("_count", ""));
            }
        }
        return out;
    }
}
