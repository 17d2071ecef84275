// Stand-in for the vivo union SDK (not available here): sign-in results.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String authToken, String openId, String userName);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
