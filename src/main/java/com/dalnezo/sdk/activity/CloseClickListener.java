/*
 * Sends a close-button tap to the policy screen's cancel(), which stops any loading and closes it.
 */
package com.dalnezo.sdk.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PrivacyPolicyActivity activity;

	CloseClickListener(PrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancel();
	}
}
