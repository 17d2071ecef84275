// Stand-in for the vivo ad SDK (not available here): SDK init; records the config and answers on the main thread.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static boolean initialized;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, final VAdConfig config, final VInitCallback callback) {
        if (config == null || TextUtils.isEmpty(config.getMediaId())) {
            VivoAdStandIn.log("init failed: no media id");
            VivoAdStandIn.post(() -> callback.failed(new VivoAdError(40101, "media id is empty")));
            return;
        }
        VCustomController controller = config.getCustomController();
        VivoAdStandIn.log("init mediaId=" + config.getMediaId() + " debug=" + config.isDebug()
                + (controller == null ? "" : " location=" + controller.isCanUseLocation() + " phoneState=" + controller.isCanUsePhoneState()
                + " wifiState=" + controller.isCanUseWifiState() + " writeExternal=" + controller.isCanUseWriteExternal()));
        VivoAdStandIn.post(() -> {
            initialized = true;
            callback.suceess();
        });
    }

    /** Stand-in state, not an SDK member: true once init has answered suceess(). */
    public static boolean isInitialized() {
        return initialized;
    }

    /** Stand-in state, not an SDK member: forgets an earlier init (tests share one JVM). */
    public static void reset() {
        initialized = false;
    }
}
