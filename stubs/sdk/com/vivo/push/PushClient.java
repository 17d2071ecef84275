// Stand-in for vivo push (not available here): records and logs what it is given; turning push on
// answers state 0 and the reg id query answers REG_ID, both on the main thread.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static final String TAG = "VivoPushStandIn";
    public static final String REG_ID = "standin-push-reg-id";
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize(PushConfig pushConfig) throws VivoPushException {
        Log.i(TAG, "initialize agreePrivacyStatement=" + pushConfig.isAgreePrivacyStatement());
    }

    /**
     * This stub only logs and never throws, unlike the real SDK, which throws VivoPushException
     * when the manifest is set up wrongly.
     */
    public void checkManifest() throws VivoPushException {
        Log.i(TAG, "checkManifest");
    }

    public void turnOnPush(IPushActionListener listener) {
        Log.i(TAG, "turnOnPush -> state 0");
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public void getRegId(IPushQueryActionListener listener) {
        Log.i(TAG, "getRegId -> " + REG_ID);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(REG_ID));
    }
}
