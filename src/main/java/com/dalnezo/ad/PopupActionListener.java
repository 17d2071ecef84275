/*
 * Maps a popup click index to a VivoAdApi screen for the stored activity. Index 0 opens the user
 * agreement, 1 the privacy policy and 2 feedback with an empty argument. Any other index does
 * nothing.
 */
package com.dalnezo.ad;

import android.app.Activity;

import com.dalnezo.common.utils.popwin.PopupClickListener;

class PopupActionListener implements PopupClickListener {

    final VivoAdApi api;
    final Activity activity;

    PopupActionListener(VivoAdApi api, Activity activity) {
        this.api = api;
        this.activity = activity;
    }

    @Override
    public void click(int index) {
        if (index == 0) {
            api.onShowUserAgreement(activity);
        } else if (index == 1) {
            api.onShowPrivacyPolicy(activity);
        } else if (index == 2) {
            api.onShowFeedback(activity, "");
        }
    }
}
