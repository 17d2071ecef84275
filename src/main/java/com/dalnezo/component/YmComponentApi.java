package com.dalnezo.component;

import android.app.Activity;

import com.dalnezo.component.dialog.CommonDialog;

/**
 * Dialogs the SDK shows on the game's screen.
 */
public class YmComponentApi {

    /**
     * Shows the comment guide ("rate us") dialog. The listener hears onShow when it appears,
     * onConfirm or onCancel for the button tapped, and onClose when the window is closed with back.
     */
    public static void showCommentGuideDialog(Activity activity, ComDialogListener listener) {
        CommonDialog dialog = new CommonDialog(activity);
        CommentGuideListener guideListener = new CommentGuideListener(dialog, listener);
        // CommonDialog has a cancel click hook only in the two-button footer.
        dialog.title("喜欢这款游戏吗？")
                .content("如果您喜欢这款游戏，请到应用商店给我们一个好评吧，您的支持是我们最大的动力！")
                .setCancel("残忍拒绝")
                .setConfirm("去好评")
                .setCancelClick(guideListener)
                .setConfirmClick(guideListener);
        dialog.setOnShowListener(guideListener);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(guideListener);
        dialog.show();
    }
}
