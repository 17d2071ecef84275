/*
 * Handles the result of the vivo real-name fill started by VivoUnionHelper.checkRealName.
 */
package com.dalnezo.sdk.api;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.unionsdk.open.FillRealNameCallback;

final class RealNameCallback implements FillRealNameCallback {

    final Activity activity;

    RealNameCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRealNameStatus(int status) {
        // Status 0 gives no feedback and 1 shows a success toast. Any other value, for example 2,
        // opens the blocking failure dialog with that status in its title.
        if (status != 0) {
            if (status != 1) {
                // 实名认证失败
                VivoUnionHelper.showRealNameFailDialog(activity, status);
            } else {
                // 实名制成功
                Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
