/*
 * Static entry points for the vivo union SDK: login, the real-name check, the blocking dialogs,
 * missed-order handling, payment and order reporting. Login runs as a chain. loginDelayed
 * registers AccountLoginCallback and fires LoginTask on a timer. A successful login sets openId
 * and calls checkRealName, whose RealNameCallback may open the failure dialog. Logout or cancel
 * opens the login dialog, whose retry button calls loginDelayed again.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.channel.vivo.unionads.R;

import java.util.List;
import java.util.Timer;

/**
 * vivo联运 帮助类
 */
public class VivoUnionHelper {

    /**
     * Written by AccountLoginCallback on success, and null until a login succeeds.
     */
    public static String openId = null;

    public static void loginDelayed(final Activity activity, long delay){
        // Registration happens on every call, so each retry from the login dialog registers a
        // fresh callback for the activity.
        VivoUnionSDK.registerAccountCallback(activity, new AccountLoginCallback(activity));
        // Each call creates a new Timer, and LoginTask runs on its thread after delay
        // milliseconds.
        new Timer().schedule(new LoginTask(activity), delay);
    }

    /**
     * SDK主动登录
     * @param activity
     */
    public static void login(final Activity activity) {
        // Waits 1500 ms on the first attempt, against 500 ms for a retry from the dialog.
        loginDelayed(activity, 1500);
    }

    /**
     * 检测实名认证的操作
     * @param activity
     */
    public static void checkRealName(Activity activity){
        VivoUnionSDK.fillRealNameInfo(activity, new RealNameCallback(activity));
    }

    public static void showRealNameFailDialog(Activity activity, int code) {
        try{
            View view = LayoutInflater.from(activity).inflate(R.layout.ym_dialog_one_btn, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DuiaAlertDialogBackground);
            // Not cancellable, so the exit button is the only way to close it.
            builder.setView(view).setCancelable(false);

            AlertDialog dialog = builder.create();
            dialog.show();

            TextView title = view.findViewById(R.id.dialog_title);
            TextView msg = view.findViewById(R.id.dialog_message);
            Button btn = view.findViewById(R.id.dialog_btn);

            // The status from RealNameCallback is shown in the title.
            title.setText("实名认证失败： " + code);
            msg.setText(
                    "该游戏包为 vivo 渠道联运包，根据国家健康系统限制，您必须使用 vivo 手机实名认证之后才能进行游戏。"
            );
            btn.setText("退出游戏");

            btn.setOnClickListener(new ExitButtonListener(dialog, activity));

        }catch (Exception e){
            // Exceptions are printed and not rethrown to the caller.
            e.printStackTrace();
        }
    }

    public static void showLoginDialog(final Activity activity) {
        // Posted to the UI thread because the task builds and shows a dialog.
        activity.runOnUiThread(new LoginDialogTask(activity));
    }

    /**
     * 注册缺少订单处理器
     * @param context
     */
    public static void registerMissOrderHandler(Context context) {
        LogUtil.i("VivoUnionHelper", "Pay registerMissOrderEventHandler");
        VivoUnionSDK.registerMissOrderEventHandler(context, new MissOrderHandler());
    }

    /**
     * 调用查询缺少订单接口
     */
    public static void queryMissOrderResult() {
        VivoUnionSDK.queryMissOrderResult("");
    }

    /**
     * 调用支付接口
     * @param activity
     * @param vivoPayInfo
     * @param callback
     */
    public static void pay(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, vivoPayInfo, callback);
    }

    /**
     * 上报订单完成信息
     * @param list
     * @param success
     */
    public static void reportOrderComplete(List<String> list, boolean success) {
        VivoUnionSDK.reportOrderComplete(list, success);
    }
}
