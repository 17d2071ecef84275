// Stand-in for the vivo union SDK (not available here): real-name check result.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
