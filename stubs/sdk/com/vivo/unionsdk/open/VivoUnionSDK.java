// Stand-in for the vivo union SDK (not available here): sign-in, real-name, billing, missed orders,
// exit dialog and channel info. Signs in only the account a test/start set, billing answers unpaid
// unless a test set a result. Every answer arrives on the main thread.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionStandIn";

    private static VivoAccountCallback accountCallback;
    private static volatile String loginOpenId;
    private static volatile String loginUserName;
    private static volatile int realNameStatus;
    private static final String CHANNEL_INFO = "vivo_standin_channel";
    private static Integer nextPayCode;
    private static String nextTransNo;
    private static VivoPayInfo lastPayInfo;
    private static MissOrderEventHandler missOrderHandler;
    private static final List<OrderResultInfo> missOrders = new ArrayList<>();
    private static List<String> lastReportedOrders;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk appId=" + appId + ", debug=" + debug + ", passPrivacy=" + (configInfo != null && configInfo.passPrivacy));
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
        Log.i(TAG, "registerAccountCallback");
    }

    /**
     * No sign-in screen appears in this stub, unlike the real SDK, which asks the user to sign in:
     * the callback gets the account preset by setLoginAccount, or a cancel when none is set.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        post(() -> {
            VivoAccountCallback callback = accountCallback;
            String openId = loginOpenId;
            if (callback == null) {
                Log.i(TAG, "login: no account callback registered");
            } else if (openId != null) {
                Log.i(TAG, "login -> signed in openId=" + openId);
                callback.onVivoAccountLogin("standin-token-" + openId, openId, loginUserName);
            } else {
                Log.i(TAG, "login -> cancelled (no account set)");
                callback.onVivoAccountLoginCancel();
            }
        });
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        final int status = realNameStatus;
        Log.i(TAG, "fillRealNameInfo -> status " + status);
        post(() -> callback.onRealNameStatus(status));
    }

    /**
     * No payment screen appears and nothing is charged in this stub, unlike the real SDK: the
     * answer is the code preset by setNextPayResult, used once, or else -1 with an empty transNo.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        final int code;
        final String transNo;
        synchronized (VivoUnionSDK.class) {
            lastPayInfo = payInfo;
            code = nextPayCode != null ? nextPayCode : -1;
            transNo = nextPayCode != null && nextTransNo != null ? nextTransNo : "";
            nextPayCode = null;
            nextTransNo = null;
        }
        Log.i(TAG, "payV2 cpOrderNo=" + payInfo.getCpOrderNo() + ", amount=" + payInfo.getOrderAmount() + " -> code " + code);
        final OrderResultInfo result = new OrderResultInfo(payInfo.getCpOrderNo(), transNo);
        post(() -> callback.onVivoPayResult(code, result));
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderHandler = handler;
        Log.i(TAG, "registerMissOrderEventHandler");
    }

    /**
     * This stub answers only the orders queued by queueMissOrder and drops them once read, unlike
     * the real SDK, which asks its server.
     */
    public static void queryMissOrderResult(String openId) {
        final List<OrderResultInfo> orders;
        synchronized (missOrders) {
            orders = new ArrayList<>(missOrders);
            missOrders.clear();
        }
        Log.i(TAG, "queryMissOrderResult -> " + orders.size() + " order(s)");
        final MissOrderEventHandler handler = missOrderHandler;
        if (handler != null) {
            post(() -> handler.process(orders));
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean isReOrder) {
        lastReportedOrders = transNos == null ? null : new ArrayList<>(transNos);
        Log.i(TAG, "reportOrderComplete " + transNos + ", isReOrder=" + isReOrder);
    }

    public static void exit(final Activity activity, final VivoExitCallback callback) {
        Log.i(TAG, "exit dialog");
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show());
    }

    /** Reads the channel info: the stand-in's fixed channel. */
    public static void getChannelInfo(ChannelInfoCallback callback) {
        Log.i(TAG, "getChannelInfo -> " + CHANNEL_INFO);
        post(() -> callback.onReadResult(CHANNEL_INFO));
    }

    // ---- stand-in controls for tests and the start host ----

    /** The account the next login signs in; null makes logins cancel. */
    public static void setLoginAccount(String openId, String userName) {
        loginOpenId = openId;
        loginUserName = userName;
    }

    public static void setRealNameStatus(int status) {
        realNameStatus = status;
    }

    /** Result of the next payV2 only (0 = paid). */
    public static synchronized void setNextPayResult(int code, String transNo) {
        nextPayCode = code;
        nextTransNo = transNo;
    }

    public static synchronized VivoPayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    /** Queued for the next queryMissOrderResult. */
    public static void queueMissOrder(OrderResultInfo order) {
        synchronized (missOrders) {
            missOrders.add(order);
        }
    }

    public static List<String> getLastReportedOrders() {
        return lastReportedOrders;
    }

}
