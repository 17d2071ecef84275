// Stand-in for the vivo ad SDK (not available here): the privacy controller an app hands to VAdConfig.
package com.vivo.mobilead.model;

/** The app overrides what the user allows; everything is allowed unless overridden. */
public abstract class VCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
