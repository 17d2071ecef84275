/*
 * Sends a back-button tap to the policy screen's back(), which steps back through page history or
 * closes.
 */
package com.dalnezo.sdk.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PrivacyPolicyActivity activity;

	BackClickListener(PrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
