// Stand-in for the vivo union SDK (not available here): exit dialog buttons.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
