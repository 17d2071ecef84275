/*
 * Receives the channel info read through the vivo union SDK. When that info is non-empty, it has
 * AdTracker report an OTHER event with it and the stored channel id, and OtherEventReportListener
 * handles the reply.
 */
package com.dalnezo.ad;

import android.text.TextUtils;
import android.util.Log;

import com.vivo.unionsdk.open.ChannelInfoCallback;

class VivoOtherEventCallback implements ChannelInfoCallback {
    final AdTracker tracker;
    final String channelId;

    VivoOtherEventCallback(AdTracker tracker, String channelId) {
        this.tracker = tracker;
        this.channelId = channelId;
    }

    public void onReadResult(String channelInfo) {
        Log.i("AdTracker", "vivoChannelInfo=" + channelInfo);
        if (!TextUtils.isEmpty(channelInfo)) {
            this.tracker.reportEventToServer(channelInfo, "OTHER", this.channelId, new OtherEventReportListener(this));
        }

    }
}
