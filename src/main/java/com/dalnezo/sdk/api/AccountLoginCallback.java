/*
 * Receives vivo account events registered by VivoUnionHelper.loginDelayed. A successful login
 * stores the open id and then starts the real-name check. A logout or a cancelled login reopens
 * the blocking login dialog, so play cannot go on without an account.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.dalnezo.common.utils.SettingSp;

final class AccountLoginCallback implements VivoAccountCallback {
    final Activity activity;

    AccountLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onVivoAccountLogin(String authToken, String openId, String userName) {
        // login success
        VivoUnionHelper.openId = openId;
        // The id is also written under the login_uid key, not only kept in the static field.
        SettingSp.getInstance().setStringValue("login_uid", openId);

        //检测实名
        VivoUnionHelper.checkRealName(activity);
    }

    @Override
    public void onVivoAccountLogout(int code) {
        // Logout and cancel both lead to the same dialog, whose buttons either retry login or
        // quit.
        VivoUnionHelper.showLoginDialog(activity);
    }

    @Override
    public void onVivoAccountLoginCancel() {
        VivoUnionHelper.showLoginDialog(activity);
    }
}
