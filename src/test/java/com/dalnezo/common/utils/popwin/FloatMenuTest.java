/*
 * Checks the float ball (MoveView) and its popup menu. A tap on the ball opens
 * MenuViewPopupWindow, whose three items each close the menu: the first two open a page with
 * ACTION_VIEW, and the third brings up FeedbackDialog. A drag moves the ball by the distance of
 * the touch without opening the menu. MenuViewPopupWindow.instance holds the current popup, which
 * the test reads.
 */
package com.dalnezo.common.utils.popwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.component.dialog.FeedbackDialog;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.unitybridge.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The float ball on the game screen and its three-item menu. */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {

    @Test
    public void ballOpensTheMenuWhoseItemsOpenAgreementPrivacyAndFeedback() {
        UnityPlayerActivity game = GameScreen.open();
        // Lets the screen's delayed work run, so that the ball has been added and is shown.
        GameScreen.idleFor(8);
        MoveView ball = GameScreen.find(game.getWindow().getDecorView(), MoveView.class);
        assertTrue(ball.isShown());
        String[] titles = {"用户协议", "隐私政策", "客服邮箱"};
        // Only the first two items open pages; the third item's result is the feedback dialog
        // checked at the end.
        String[] pages = {SDKUtils.getAgreementUrl("XXF"), SDKUtils.getPrivacyUrl("XXF")};
        for (int i = 0; i < titles.length; i++) {
            // Each item click dismisses the menu, so the ball is clicked again for every item.
            ball.performClick();
            MenuViewPopupWindow menu = MenuViewPopupWindow.instance;
            assertTrue(menu.isShowing());
            ViewGroup items = (ViewGroup) menu.getContentView();
            assertEquals(3, items.getChildCount());
            ViewGroup item = (ViewGroup) items.getChildAt(i);
            // Each item has its title TextView as its second child.
            assertEquals(titles[i], ((TextView) item.getChildAt(1)).getText().toString());
            item.performClick();
            assertFalse(menu.isShowing());
            if (i < pages.length) {
                Intent page = shadowOf(game).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, page.getAction());
                assertEquals(pages[i], page.getDataString());
            }
        }
        // The feedback dialog from the third item appears asynchronously.
        GameScreen.await(() -> GameScreen.shown(FeedbackDialog.class) != null);
    }

    @Test
    public void aDragMovesTheBallAndOnlyATapOpensTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // A bare 100x100 ball, with a no-op menu listener, on a plain activity, so no game screen
        // is involved.
        MoveView ball = new MoveView(activity, "#ffffff");
        ball.setClickable(true);
        ball.setOnPopupClickListener((index, title) -> { });
        screen.addView(ball, new FrameLayout.LayoutParams(100, 100));
        GameScreen.idle();

        // The touch goes down at (50,50) and moves to (150,120), so the ball moves by the same
        // delta: (100,70).
        touch(ball, MotionEvent.ACTION_DOWN, 50, 50);
        touch(ball, MotionEvent.ACTION_MOVE, 150, 120);
        touch(ball, MotionEvent.ACTION_UP, 150, 120);
        GameScreen.idle();
        assertEquals(100f, ball.getTranslationX(), 0f);
        assertEquals(70f, ball.getTranslationY(), 0f);
        // An UP at the end of a drag does not open the menu.
        assertNull(MenuViewPopupWindow.instance);

        // DOWN and UP at the same point count as a tap and open the menu.
        touch(ball, MotionEvent.ACTION_DOWN, 150, 120);
        touch(ball, MotionEvent.ACTION_UP, 150, 120);
        GameScreen.idle();
        assertTrue(MenuViewPopupWindow.instance.isShowing());
        // Dismissed, so the popup does not stay open after the test.
        MenuViewPopupWindow.instance.dismiss();
    }

    private static void touch(MoveView ball, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event uses the same down time and event time, and no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ball.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }
}
