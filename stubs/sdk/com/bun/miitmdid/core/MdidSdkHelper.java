// Stand-in for the device-id (MSA OAID) SDK (not available here): every device is "not supported".
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** Code for "device not supported". */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Every call reports "not supported", whatever the device and isGetOAID; the real MSA SDK
     * passes supported devices an IdSupplier through the listener.
     */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        Log.i("MdidStandIn", "InitSdk -> not supported (" + INIT_ERROR_DEVICE_NOSUPPORT + ")");
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
