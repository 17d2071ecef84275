/*
 * Collects the device advertising identifiers through MdidSdkHelper and caches them for later
 * reads. initDeviceIds starts the SDK with the singleton as its listener, and the SDK reports back
 * through OnSupport, which stores the three ids in static fields. The getters return whatever is
 * stored at that moment.
 */
package com.dalnezo.analytics;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dalnezo.common.utils.LogUtil;

public final class MDIDHelper implements IIdentifierListener {

    private static final String TAG = MDIDHelper.class.getSimpleName();

    /**
     * These start as empty strings, so the getters never return null before OnSupport has run.
     * They are volatile because the callback may write them on a worker thread.
     */
    private static volatile String oaid = "", vaid = "", aaid = "";

    private MDIDHelper() {}

    private static class SingletonHolder {
        private static final MDIDHelper INSTANCE = new MDIDHelper();
    }

    public static MDIDHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier leaves the previously stored ids untouched, and isSupport is never
        // consulted.
        if (supplier == null) {
            return;
        }
        oaid = supplier.getOAID();
        vaid = supplier.getVAID();
        aaid = supplier.getAAID();
        LogUtil.i(TAG, "oaid=" + oaid + ", vaid=" + vaid + ", aaid=" + aaid);
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void initDeviceIds(Context context) {
        long begin = System.currentTimeMillis();
        int errorCode = initSdk(context);
        long offset = System.currentTimeMillis() - begin;
        LogUtil.i(TAG, "getOAID offset=" + offset);

        // Only the listed return codes are logged as errors; any other code logs nothing beyond
        // the timing line.
        if (errorCode == 1008612) {
            LogUtil.e(TAG, "不支持的设备");
        } else if (errorCode == 1008613) {
            LogUtil.e(TAG, "加载配置文件出错");
        } else if (errorCode == 1008611) {
            LogUtil.e(TAG, "不支持的设备厂商");
        } else if (errorCode == 1008614) {
            LogUtil.e(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (errorCode == 1008615) {
            LogUtil.e(TAG, "反射调用出错");
        }
    }

    public String getOAID() {
        return oaid;
    }

    public String getVAID() {
        return vaid;
    }

    public String getAAID() {
        return aaid;
    }
}
