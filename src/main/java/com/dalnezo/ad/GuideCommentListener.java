/*
 * Reports each outcome of the guide-comment dialog. Show, confirm, cancel and close each write a
 * log line and send one distinct analytics label under event_guide_comment, through the api and
 * with the context stored at construction.
 */
package com.dalnezo.ad;

import android.content.Context;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.component.ComDialogListener;

class GuideCommentListener implements ComDialogListener {
    final VivoAdApi api;
    final Context context;

    GuideCommentListener(VivoAdApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void onShow() {
        LogUtil.i("LegendSdk2", "引导评论-弹窗展示");
        this.api.onEventAnalytics(this.context, "event_guide_comment", "guide_comment_show_count");
    }

    @Override
    public void onConfirm() {
        LogUtil.i("LegendSdk2", "引导评论-去好评");
        this.api.onEventAnalytics(this.context, "event_guide_comment", "guide_comment_confirm_count");
    }

    @Override
    public void onCancel() {
        LogUtil.i("LegendSdk2", "引导评论-残忍拒绝");
        this.api.onEventAnalytics(this.context, "event_guide_comment", "guide_comment_cancel_count");
    }

    @Override
    public void onClose() {
        LogUtil.i("LegendSdk2", "引导评论-关闭窗口");
        this.api.onEventAnalytics(this.context, "event_guide_comment", "guide_comment_close_count");
    }
}
