/*
 * Shows an age-rating view for the current activity and opens a dialog on click that gives the
 * minimum age and the rules for minors. One static holder is kept and rebuilt only when show() is
 * called from a different activity. Every show call schedules postShowView two seconds later, and
 * hide() calls postHideView only once a holder exists.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

public final class RightAgeUtil {

    /**
     * Created on the first show() from an activity and reused while show() is called from that
     * activity, so later calls from it cannot change the age, note or margins.
     */
    static DrawableViewHolder holder;

    /**
     * new Handler() binds to the calling thread's looper, so show must run on a thread that has
     * one, normally the UI thread. The delayed runnable reads the static holder when it fires. If
     * show is called from a second activity within two seconds, both pending runnables act on the
     * newer holder.
     */
    public static void show(Activity activity, String note, int age, int marginLeft, int marginTop) {
        if (holder == null || holder.activity != activity) {
            final int rightAge = getRightAge(age);
            DrawableViewHolder viewHolder = new DrawableViewHolder(activity, new Point(marginLeft, marginTop));
            viewHolder.buildIcon(rightAge);
            holder = viewHolder;
            viewHolder.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rightAge and note are captured when the holder is built, so the dialog keeps
                    // showing them even if later show calls pass other values.
                    new AlertDialog.Builder(activity)
                            .setTitle("适龄提示说明")
                            .setMessage("1.本游戏适用于年满" + rightAge + "周岁及以上的用户，建议未成年人在家长监护下使用本游戏产品。"
                                    + "\n" + "2.本游戏中有用户实名认证系统，认证为未成年人的用户将接受以下管理：未成年人仅可在周五、周六、周日和法定节假日每日20时至21时使用，其他时间不以任何形式向未成年人提供游戏服务。"
                                    + "\n" + note)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            });
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.postShowView();
            }
        }, 2000L);
    }

    public static void show(Activity activity, int age, int marginLeft, int marginTop) {
        show(activity, "3.本游戏益智闯关为题材，让玩家能够在游戏中放松解压、锻炼逻辑思维能力。", age, marginLeft, marginTop);
    }

    /**
     * hide does not cancel a postShowView that show has already scheduled, so that call still runs
     * when its two seconds are up.
     */
    public static void hide() {
        if (holder != null) {
            holder.postHideView();
        }
    }

    /**
     * Maps the input to a rating of 8, 12 or 16: below 8 gives 12, 8 to 11 gives 8, 12 to 15 gives
     * 12, and 16 or more gives 16. For example, 5 gives 12 and 10 gives 8.
     */
    public static int getRightAge(int age) {
        int rightAge = 8;
        if (age < 8) {
            rightAge = 12;
        }
        if (age >= 12) {
            rightAge = 12;
        }
        if (age >= 16) {
            rightAge = 16;
        }
        return rightAge;
    }
}
