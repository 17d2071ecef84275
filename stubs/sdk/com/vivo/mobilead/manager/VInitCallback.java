// Stand-in for the vivo ad SDK (not available here): answer to VivoAdManager.init.
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    /** Spelled as the project's override spells it. */
    void suceess();

    void failed(VivoAdError error);
}
