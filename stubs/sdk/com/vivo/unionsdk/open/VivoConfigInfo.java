// Stand-in for the vivo union SDK (not available here): init options given to VivoUnionSDK.initSdk.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
