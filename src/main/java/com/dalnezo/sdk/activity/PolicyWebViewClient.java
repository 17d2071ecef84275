/*
 * When the policy page itself fails to load from the network, hands its address to an external
 * viewer and closes the policy screen; errors for sub-resources or asset pages are ignored.
 */
package com.dalnezo.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PolicyWebViewClient extends WebViewClient{
	final PrivacyPolicyActivity activity;
	PolicyWebViewClient(PrivacyPolicyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		// Only a page that fails as a whole opens in the browser; a bundled asset has no address
		// to open there.
		if (!request.isForMainFrame() || !activity.url.startsWith("http")) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		// Closes the screen so the user is left in the external viewer rather than on the failed
		// page.
		activity.cancel();
	}
}
