/*
 * Static helpers that an SDK layer calls for device identity, app and manifest metadata,
 * device-state checks, analytics reporting, per-channel legal text and signed request headers.
 * getUid resolves one identifier by trying stored preferences, a hidden file in external storage,
 * the IMEI and the OAID in turn. Only a freshly generated UUID is written back to both the file
 * and preferences. Several methods share state through SettingSp keys such as user_unique_id,
 * user_denied_permission and start_from_game_center. createHttpHeader gathers values from getIMEI,
 * getDeviceBrand, getSystemVersion and getVersionCode, then signs the header. Many methods swallow
 * exceptions and return a default such as an empty string, "undefined" or "Undefined".
 */
package com.dalnezo.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dalnezo.analytics.MDIDHelper;
import com.dalnezo.common.internal.HttpHeader;
import com.dalnezo.common.internal.YmCp;
import com.dalnezo.sdk.api.BaseResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SDKUtils {

    private final static String TAG = "SDKUtils";

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private SDKUtils() {
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        // The empty default is what callers get when the telephony lookup or the reflective call
        // throws, because the catch leaves deviceId untouched.
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Lollipop the direct getDeviceId call is used. From Lollipop on, getImei is
            // looked up by name and invoked through reflection, so any lookup or invocation
            // failure falls into the silent catch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                deviceId = tm.getDeviceId();
            } else {
                Class clazz = tm.getClass();
                Method getImeiMethod = clazz.getMethod("getImei");
                deviceId = (String) getImeiMethod.invoke(tm);
            }
        } catch (Exception ex) {
        }
        return deviceId;
    }

    public static String getUid(Context context) {
        String uid;
        try {
            //第一步获取本地存储是否有唯一值
            uid = SettingSp.getInstance().getStringValue("user_unique_id", "");
            if (!TextUtils.isEmpty(uid)) {
                return uid;
            }
            //第二步从SD卡中读取guid
            uid = readGuidFile(context);
            if (!TextUtils.isEmpty(uid)) {
                return uid;
            }
            //第三步获取手机的IMEI
            uid = getIMEI(context);
            if (!TextUtils.isEmpty(uid)) {
                return uid;
            }
            //第四步获取oaid
            uid = MDIDHelper.getInstance().getOAID();
            if (!TextUtils.isEmpty(uid)) {
                return uid;
            }
            //第五步生成GUID
            uid = UUID.randomUUID().toString().replace("-", "");
            // The file is written before the preference. If writing the file fails, its
            // IOException is logged inside writeGuidFile and the preference is still set.
            writeGuidFile(context, uid);
            SettingSp.getInstance().setStringValue("user_unique_id", uid);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            // Any exception thrown in the chain replaces the result with the literal "undefined"
            // rather than propagating.
            uid = "undefined";
        }
        return uid;
    }

    private static String readGuidFile(Context context) {
        String guid = "";
        // The file is read only while external storage is mounted. Otherwise, or when the hidden
        // file is absent, the method returns the empty string and getUid moves on to the IMEI
        // step.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(sdCardPath + "/", ".ym_guid");
            if (file.exists()) {
                try {
                    InputStreamReader streamReader = new InputStreamReader(new FileInputStream(file), "utf-8");
                    BufferedReader reader = new BufferedReader(streamReader);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without their line breaks, so the text returned is the
                        // guid as writeGuidFile wrote it.
                        guid += line;
                    }
                    reader.close();
                    streamReader.close();
                } catch (FileNotFoundException e) {
                    LogUtil.e(TAG, e.getMessage());
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
        return guid;
    }

    /**
     * Writes the guid to the same hidden file that readGuidFile reads, as UTF-8, replacing any
     * earlier content. Nothing is written when external storage is not mounted.
     */
    private static void writeGuidFile(Context context, String guid) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(sdCardPath + "/", ".ym_guid");
                if (file.exists()) {
                    file.mkdir();
                }
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"));
                writer.write(guid);
                writer.flush();
                writer.close();
            } catch (FileNotFoundException e) {
                LogUtil.e(TAG, e.getMessage());
            } catch (IOException e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /***
     * 预初始化友盟SDK
     * @param context
     */
    public static void preInitUmengSDK(Context context) {
        try {
            // The app key and channel both come from AnalyticsConfig. Any exception is printed
            // rather than thrown, so startup continues even if pre-initialisation fails.
            UMConfigure.preInit(context, AnalyticsConfig.getAppkey(context), AnalyticsConfig.getChannel(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * 初始化友盟统计SDK
     * @param context
     */
    public static void initUmengSDK(Context context) {
        // Logging is turned off before init. Init is called with a null push secret and the phone
        // device type, and page collection is then set to the legacy automatic mode.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    public static String getUmengAnalyticsChannel(Context context) {
        String channel = AnalyticsConfig.getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        // This value is returned only when the fallback lookup fails. If the manifest meta-data
        // exists but has no UMENG_CHANNEL entry, String.valueOf on the null result returns the
        // text "null".
        channel = "undefined";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channel = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
        }
        return channel;
    }

    public static void onEventAnalytics(Context context, String eventId, String eventKey) {
        LogUtil.i(TAG, "onEventAnalytics eventId=" + eventId + ", eventKey=" + eventKey);
        try {
            Map<String, Object> map = new HashMap<>();
            // With an empty eventKey, nothing is reported. Otherwise a single-entry map such as
            // {level_up=1} is sent under eventId.
            if (!TextUtils.isEmpty(eventKey)) {
                map.put(eventKey, 1);
                MobclickAgent.onEventObject(context, eventId, map);
            }
        } catch (Exception ex) {
        }
    }

    public static void closeAndroidPDialog() {
        // The reflection below is skipped before Android P.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            // Each reflective block has its own catch, so a failure in this lookup does not stop
            // the second block from running.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {

        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver. The returned
            // object is then used as the instance whose private flag is set to true.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
        }
    }

    public static String getApplicationMetaData(Context context, String name, String key) {
        String data = "";
        ApplicationInfo appInfo = null;
        try {
            PackageManager manager = context.getPackageManager();
            appInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        try {
            if (appInfo != null) {
                // The name argument selects the type: "INT" reads an int and turns it into text,
                // so a missing key yields "0". Any other name reads a string, which may be null
                // for a missing key.
                if (name.equals("INT")) {
                    data = String.valueOf(appInfo.metaData.getInt(key));
                } else {
                    // When the manifest has no meta-data, metaData is null. The exception is
                    // caught below and the empty default is returned.
                    data = appInfo.metaData.getString(key);
                }
                LogUtil.i(TAG, "ApplicationMetaData：name=" + key + ", value=" + data);
            } else {
                LogUtil.e(TAG, "getApplicationMetaData ApplicationInfo is null");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return data;
    }

    public static String getActivityMetaData(Context context, String key) {
        String data = "";
        ActivityInfo activityInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // The context must be an Activity, because its component name identifies which
            // manifest entry is read. A non-Activity context throws ClassCastException, which this
            // catch does not handle.
            Activity activity = (Activity) context;
            activityInfo = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        if (activityInfo != null && activityInfo.metaData != null) {
            data = activityInfo.metaData.getString(key);
        }
        return data;
    }

    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The name is resolved from the label resource id. An app whose label is a literal
            // string rather than a resource has id 0, so getString throws, and the empty string is
            // returned after the stack trace is printed.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appName;
    }

    /***
     * 获取包名
     * @param context
     * @return
     */
    public synchronized static String getPackageName(Context context) {
        String pkgName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            // Any failure leaves the empty string as the result.
            pkgName = packageInfo.packageName;
        } catch (Exception e) {
        }
        return pkgName;
    }

    /***
     * 获取Android SDK版本号
     * @return
     */
    public static int getAndroidSDKVersion() {
        int version = 0;
        try {
            version = android.os.Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
        }
        return version;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /***
     * 获取系统版本号（即Android操作系统的版本号）
     * @return
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /***
     * 获取手机型号
     * @return
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Uses a direct lookup for a single package. A NameNotFoundException means the package is not
     * installed, and an empty name returns false without asking the PackageManager.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isSupportWechat(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isSupportDouyin(Context context) {
        return isAppInstalled(context, "com.ss.android.ugc.aweme");
    }

    public static boolean isSupportXuexi(Context context) {
        return isAppInstalled(context, "cn.xuexi.android");
    }

    /***
     * 是否连接了代理
     * @param context
     * @return
     */
    public static boolean isProxy(Context context) {
        // From ICE_CREAM_SANDWICH on, the proxy is read from the JVM system properties. Older
        // releases use the deprecated android.net.Proxy getters instead.
        final boolean isIcsOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (isIcsOrLater) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /***
     * 是否是模拟器
     * @param context
     * @return
     */
    public static boolean isEmulator(Context context) {
        return DeviceUtils.isSimulator(context);
    }

    /**
     * Runs "ls -l" on the path and inspects the fourth character of the first output line. In
     * "-rwsr-xr-x", index 3 is 's', so the owner has setuid or execute permission and the method
     * returns true.
     */
    private static boolean isSetuidOrExecutable(String filepath) {
        Process process = null;
        boolean executable = false;
        try {
            process = Runtime.getRuntime().exec("ls -l " + filepath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            // 第四个字符为所有者的执行/setuid标志
            if (line != null && line.length() >= 4) {
                char flag = line.charAt(3);
                executable = (flag == 's' || flag == 'x');
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The child process is destroyed in every case, including after an IOException, so no
            // ls process is left running.
            if (null != process)
                process.destroy();
        }
        return executable;
    }

    /**
     * Indicate whether the system is rooted.
     *
     * @return true if the system is rooted
     */
    public static boolean isRoot() {
        // Each su path must both exist and have its owner execute or setuid bit set. /system/bin
        // is checked first, and /system/xbin is checked only when the first path does not qualify.
        File f = new File("/system/bin/su");
        if (f.exists() && isSetuidOrExecutable("/system/bin/su")) {
            return true;
        }
        f = new File("/system/xbin/su");
        return f.exists() && isSetuidOrExecutable("/system/xbin/su");
    }

    public static boolean isDevMode(Context context) {
        // The ADB_ENABLED key is read with a default of 0, so any positive value counts as
        // developer mode and a missing setting counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static boolean hasSimCard(Context context) {
        boolean result = true;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = manager.getSimState();
        // Both SIM_STATE_ABSENT and SIM_STATE_UNKNOWN end with false. The first case runs on into
        // the second before the break, and every other state keeps the default of true.
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Get Package's PackageInfo.
     *
     * @param context Context
     * @return PackageInfo
     */
    private static PackageInfo getSelfPackageInfo(Context context) {
        try {
            // A lookup failure returns null instead of throwing, so callers that dereference the
            // result must allow for a null value.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
        }
        return null;
    }

    /***
     * 获取版本号versionCode
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        return getSelfPackageInfo(context).versionCode;
    }

    /**
     * 获取游戏的渠道编号
     *
     * @return
     */
    public static String getGameCpId(String channel) {
        String cpId = "";
        try {
            // Compares the channel with each enum constant's name. Because constant names are
            // unique, at most one matches, and an unmatched or null channel gives the empty
            // string.
            for (YmCp cp : YmCp.values()) {
                if (cp.name().equals(channel)) {
                    cpId = cp.getValue();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cpId;
    }

    /***
     * 获取游戏的联系方式
     * @param channel
     * @return
     */
    public static String getContactUs(String channel) {
        String content = "Undefined";
        try {
            // A null channel throws NullPointerException here. The catch then leaves the result as
            // "Undefined".
            if (channel.equals("CQ")) {
                content = "MzE3NTIxNzM3MkBxcS5jb20=";
            } else if (channel.equals("YM")) {
                content = "MjEwOTQ2NDc5MkBxcS5jb20=";
            } else if (channel.equals("YZY")) {
                content = "MjA2OTM4NTY1QHFxLmNvbQ==";
            } else if (channel.equals("MY")) {
                content = "MTc4OTk5MDgzNEBxcS5jb20=";
            } else if (channel.equals("ZJ")) {
                content = "MjU3OTgyNzAwN0BxcS5jb20=";
            } else if (channel.equals("YF")) {
                content = "MzYxNDY0MzQyMEBxcS5jb20=";
            } else if (channel.equals("XXF")) {
                content = "NTQ1MjU0NzgyQHFxLmNvbQ==";
            } else if (channel.equals("ZY")) {
                content = "MjM5MTU3NjQ1NUBxcS5jb20=";
            } else if (channel.equals("LW")) {
                content = "MjgxNTQ4MTk4OUBxcS5jb20=";
            } else if (channel.equals("HNYH")) {
                content = "MzA1Mzc2MTMzN0BxcS5jb20=";
            } else if (channel.equals("ZTXX")) {
                content = "MTc4OTk5MDgzNEBxcS5jb20=";
            }
            // Only a matched entry is decoded from Base64. An unknown channel returns the literal
            // "Undefined" undecoded and unchanged.
            if (!TextUtils.isEmpty(content) && !content.equals("Undefined")) {
                content = Base64Util.decodeToString(content);
            }
            LogUtil.i(TAG, "getContactUs cpName=" + channel + ", contactUs=" + content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    /***
     * 获取游戏的用户协议
     * @param channel
     * @return
     */
    public static String getAgreementUrl(String channel) {
        // Works like getContactUs, but also recognises HLD. Each matched Base64 value is decoded
        // before it is returned.
        String content = "Undefined";
        try {
            if (channel.equals("CQ")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vY3F3eC9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("YM")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veW10eC9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("YZY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veXp5L1VzZXJBZ3JlZW1lbnQuaHRtbA==";
            } else if (channel.equals("MY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vbXl0eC9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("ZJ")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vemp5ZC9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("YF")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veWZoeS9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("XXF")) {
                content = "aHR0cDovL3d3dy5peHhmeXguY29tL2xlZ2FsL1VzZXJBZ3JlZW1lbnQuaHRtbA==";
            } else if (channel.equals("ZY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8venloeS9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("LW")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vbHdoeS9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("HNYH")) {
                content = "aHR0cDovL3d3dy5oYWluYW55aGtqLmNvbS9hZ3JlZW1lbnQuaHRtbA==";
            } else if (channel.equals("ZTXX")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8venR4eC9Vc2VyQWdyZWVtZW50Lmh0bWw=";
            } else if (channel.equals("HLD")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vaGxkL1VzZXJBZ3JlZW1lbnQuaHRtbA==";
            }
            if (!TextUtils.isEmpty(content) && !content.equals("Undefined")) {
                content = Base64Util.decodeToString(content);
            }
            LogUtil.i(TAG, "getAgreementUrl cpName=" + channel + ", agreementUrl=" + content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    /***
     * 获取游戏的隐私政策
     * @param channel
     * @return
     */
    public static String getPrivacyUrl(String channel) {
        // Uses the same channel keys as getAgreementUrl, with the same Base64 decoding and the
        // same "Undefined" result for a null or unknown channel.
        String content = "Undefined";
        try {
            if (channel.equals("CQ")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vY3F3eC9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("YM")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veW10eC9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("YZY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veXp5L1ByaXZhY3lQb2xpY3kuaHRtbA==";
            } else if (channel.equals("MY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vbXl0eC9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("ZJ")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vemp5ZC9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("YF")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8veWZoeS9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("XXF")) {
                content = "aHR0cDovL3d3dy5peHhmeXguY29tL2xlZ2FsL1ByaXZhY3lQb2xpY3kuaHRtbA==";
            } else if (channel.equals("ZY")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8venloeS9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("LW")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vbHdoeS9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("HNYH")) {
                content = "aHR0cDovL3d3dy5oYWluYW55aGtqLmNvbS9wcml2YXRlLmh0bWw=";
            } else if (channel.equals("ZTXX")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8venR4eC9Qcml2YWN5UG9saWN5Lmh0bWw=";
            } else if (channel.equals("HLD")) {
                content = "aHR0cDovL3d3dy5nYW1lLW1lbmcuY29tL2xlZ2FsL3Zpdm8vaGxkL1ByaXZhY3lQb2xpY3kuaHRtbA==";
            }
            if (!TextUtils.isEmpty(content) && !content.equals("Undefined")) {
                content = Base64Util.decodeToString(content);
            }
            LogUtil.i(TAG, "getPrivacyUrl cpName=" + channel + ", privacyUrl=" + content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    /**
     * Unlike isAppInstalled, this scans the whole installed-package list, and a null packageName
     * throws NullPointerException on the first comparison.
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo item : packageInfos) {
            if (packageName.equals(item.packageName)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 网络是否连接
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context, or no active network, gives false. Otherwise the result is the
        // availability flag of the active network.
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean getUserDeniedPermission() {
        return SettingSp.getInstance().getBooleanValue("user_denied_permission", false);
    }

    public static int getMinWidth(int[] widthArray) {
        // 720 is returned only when the array is null or empty, because the first-element access
        // then throws and the exception is swallowed. For {1080, 900, 1440}, the loop returns 900.
        int minWidth = 720;
        try {
            minWidth = widthArray[0];
            for (int width : widthArray) {
                if (minWidth > width) {
                    minWidth = width;
                }
            }
        } catch (Exception ex) {
        }
        return minWidth;
    }

    public static void setUserDeniedPermission(boolean deniedPermission) {
        SettingSp.getInstance().setBooleanValue("user_denied_permission", deniedPermission);
    }

    public static void showToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            // The context must be an Activity. The toast is posted through runOnUiThread, so this
            // may be called from a background thread, and an empty message shows nothing.
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    public static BaseResponse createAPIResult(String jsonText) {
        BaseResponse result = null;
        try {
            // Malformed JSON returns null rather than a response. Missing fields fall back to code
            // 0 and empty message and data strings.
            JSONObject jsonObject = new JSONObject(jsonText);
            result = new BaseResponse();
            result.setCode(jsonObject.optInt("code", 0));
            result.setMessage(jsonObject.optString("message", ""));
            result.setData(jsonObject.optString("data", ""));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static HttpHeader createHttpHeader(Activity activity, String channel) {
        HttpHeader httpHeader = new HttpHeader();
        // The client id comes from getIMEI, so it is empty whenever the IMEI cannot be read.
        httpHeader.setClientid(SDKUtils.getIMEI(activity));
        httpHeader.setPlatform("Android");
        httpHeader.setChannel(channel);
        httpHeader.setApkname(activity.getApplicationInfo().packageName);
        httpHeader.setPtype(SDKUtils.getDeviceBrand());
        httpHeader.setOsver(SDKUtils.getSystemVersion());
        // getVersionCode dereferences getSelfPackageInfo directly, so a failed package lookup
        // surfaces here as a NullPointerException.
        int versionCode = SDKUtils.getVersionCode(activity);
        httpHeader.setVer(versionCode);
        // Stores the timestamp in whole seconds, so 1234567890123 ms becomes "1234567890".
        httpHeader.setTt(String.valueOf(System.currentTimeMillis() / 1000));
        // The signature is computed only after every other field, including the timestamp, has
        // been set. Moving this call earlier would sign an incomplete header.
        String sign = StringUtils.getSign(httpHeader);
        httpHeader.setSign(sign);
        return httpHeader;
    }

    public static void setAppOpenCount(Context context) {
        try {
            String todayDate = DateUtils.getTodayDate();
            String savedDate = SharedInfoService.getInstance(context).getTodayDate();
            // Keeps a per-day counter. When the stored date is missing or differs from today, the
            // date is updated and the count is reset to 0 before the increment, so the first open
            // of a day records 1.
            if (TextUtils.isEmpty(savedDate) || !savedDate.equals(todayDate)) {
                SharedInfoService.getInstance(context).setTodayDate(todayDate);
                SharedInfoService.getInstance(context).setAppOpenCount(0);
            }
            int appOpenCount = SharedInfoService.getInstance(context).getAppOpenCount();
            SharedInfoService.getInstance(context).setAppOpenCount(appOpenCount + 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setStartFromGameCenter(String startFromGameCenter) {
        // Null and empty inputs are both stored as the empty string, so getStartFromGameCenter
        // never sees a stale value after a reset.
        if (!TextUtils.isEmpty(startFromGameCenter)) {
            SettingSp.getInstance().setStringValue("start_from_game_center", startFromGameCenter);
        } else {
            SettingSp.getInstance().setStringValue("start_from_game_center", "");
        }
    }

    public static String getStartFromGameCenter() {
        return SettingSp.getInstance().getStringValue("start_from_game_center");
    }

    public static void startFromGameCenter(Activity activity) {
        try {
            String packageName = SDKUtils.getPackageName(activity);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String jumpUri = String.format("vivogame://game.vivo.com/openjump?j_type=1&pkgName=%s&t_from=Privilege_%s", packageName, packageName);
            intent.setData(Uri.parse(jumpUri));
            String startUri = String.format("game://%s", packageName);
            intent.putExtra("privilege_start_uri", startUri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getScreenOrientation() {
        // When nothing has been stored, this returns portrait.
        return SettingSp.getInstance().getInt("app_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
