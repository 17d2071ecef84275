/*
 * Feeds the loaded page's title into the policy screen's title bar and turns down every
 * geolocation request from the page.
 */
package com.dalnezo.sdk.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

 class PolicyChromeClient extends WebChromeClient {
	final PrivacyPolicyActivity activity;

	PolicyChromeClient(PrivacyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.titleView.setText(title);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// Answers no and tells the WebView not to remember the answer, so each later request is
		// refused the same way.
		callback.invoke(origin, false, false);
	}
}
