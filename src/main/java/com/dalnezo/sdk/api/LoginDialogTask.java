/*
 * Builds and shows the two-button login prompt on the UI thread, posted by
 * VivoUnionHelper.showLoginDialog after a logout or a cancelled login. The player must choose
 * between ReloginClickListener, which retries login, and ExitClickListener, which quits. Both
 * listeners read the activity back from this task and dismiss the dialog themselves.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalnezo.sdk.channel.vivo.unionads.R;

final class LoginDialogTask implements Runnable {
    final Activity activity;

    LoginDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            View view = LayoutInflater.from(activity).inflate(R.layout.ym_dialog_two_btn, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DuiaAlertDialogBackground);
            // Not cancellable, so the back key and outside touches cannot close it and the two
            // buttons are the only way out.
            builder.setView(view).setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.show();

            // Views are looked up in the inflated layout, so filling them after show() still
            // works.
            TextView title = view.findViewById(R.id.dialog_title);
            TextView msg = view.findViewById(R.id.dialog_message);
            Button ok = view.findViewById(R.id.dialog_ok);
            Button cancel = view.findViewById(R.id.dialog_cancel);

            title.setText("登录提示");
            msg.setText(
                    "该游戏包为 vivo 渠道联运包，根据国家健康系统限制，您必须使用 vivo 账号登录才能继续游戏。"
            );
            ok.setText("重新登录");
            cancel.setText("退出游戏");

            ok.setOnClickListener(new ReloginClickListener(this, dialog));
            cancel.setOnClickListener(new ExitClickListener(this, dialog));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
