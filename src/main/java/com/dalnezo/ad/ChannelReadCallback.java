/*
 * Starts AdManager.init with the stored context and cpId, passing 0 as the third argument, once
 * the channel read returns a channel.
 */
package com.dalnezo.ad;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.ChannelInfoCallback;

class ChannelReadCallback implements ChannelInfoCallback {
    final AdManager manager;
    final Context context;
    final String cpId;

    ChannelReadCallback(AdManager adManager, Context context, String cpId) {
        this.manager = adManager;
        this.context = context;
        this.cpId = cpId;
    }

    @Override
    public void onReadResult(String channel) {
        // A null or empty channel is ignored, so init is not called from here.
        if (!TextUtils.isEmpty(channel)) {
            this.manager.init(this.context, this.cpId, 0);
        }
    }
}
