/*
 * Shows a policy page named by the intent's "url" extra under a title bar built in code, with back
 * and close buttons. Addresses starting with "http" are loaded from the network; anything else is
 * read as an asset file and shown as HTML. PolicyChromeClient and PolicyWebViewClient hold this
 * activity and reach its url and titleView fields, so those stay package-visible, while the click
 * listeners call back() and cancel().
 */
package com.dalnezo.sdk.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnezo.common.utils.LogUtil;

import java.io.InputStream;
import java.lang.reflect.Method;

public class PrivacyPolicyActivity extends Activity {
	private final WebChromeClient webChromeClient = new PolicyChromeClient(this);
	private final WebViewClient webViewClient = new PolicyWebViewClient(this);
	/**
	 * Set in onCreate before the WebView exists; PolicyWebViewClient reads it again on a load
	 * error.
	 */
	String url;
	/**
	 * Stays null when onCreate closes early, which is why cancel() and back() check it.
	 */
	private WebView webView;
	TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getApplicationContext();
		url = getIntent().getStringExtra("url");
		// No address means nothing to show, so the screen closes before any view is built.
		if (TextUtils.isEmpty(url)) {
			cancel();
			return;
		}
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Sizes scale with the font density; at scaledDensity 3 the bar is 120 px high, the
		// margins 6 px and fontSize 18.
		int barHeight = (int) (dm.scaledDensity * 40);
		int margin = (int) (dm.scaledDensity * 2);
		float fontSize = 6f *  dm.scaledDensity  ;
		RelativeLayout titleBar = new RelativeLayout(this);
		// 返回按钮
		TextView backButton = new TextView(this);
		backButton.setText("\uff1c");
		backButton.setTextSize(fontSize);
		backButton.setGravity(Gravity.CENTER);
		backButton.setTextColor(Color.parseColor("#000000"));
		backButton.setOnClickListener(new BackClickListener(this));
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(barHeight, RelativeLayout.LayoutParams.MATCH_PARENT);
		backParams.leftMargin = margin;
		backParams.topMargin = margin;
		backParams.bottomMargin = margin;
		titleBar.addView(backButton, backParams);

		// 标题
		titleView = new TextView(this);
		titleView.setText("");
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.parseColor("#000000"));
		titleView.setTextSize(fontSize);
		// The title spans the whole bar, so its centred text stays centred whatever the button
		// widths.
		titleBar.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// 关闭按钮
		TextView closeButton = new TextView(this);
		closeButton.setText("✕");
		closeButton.setGravity(Gravity.CENTER);
		closeButton.setTextColor(Color.parseColor("#000000"));
		closeButton.setTextSize(fontSize);
		closeButton.setOnClickListener(new CloseClickListener(this));
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(barHeight, RelativeLayout.LayoutParams.MATCH_PARENT);
		closeParams.rightMargin = margin;
		closeParams.topMargin = margin;
		closeParams.bottomMargin = margin;
		// Pins the close button to the right edge; the back button stays at the default left.
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		titleBar.addView(closeButton, closeParams);
		LinearLayout.LayoutParams titleBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight);
		titleBar.setBackgroundColor(Color.WHITE);
		rootLayout.addView(titleBar, titleBarParams);
		// 加载页面
		webView = new WebView(this);
		if(url.startsWith("http")){
			webView.loadUrl(url);
		}else{
			// Asset path case: the file's text is loaded as HTML with no base URL, and a failed
			// read gives an empty page.
			webView.loadDataWithBaseURL(null,readAsset(url),"text/html", "utf-8", null);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class<?> clazz = Class.forName("android.webkit.WebView");
				Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
				if (method != null) {
					method.setAccessible(true);
					// Remote debugging of the page only in a debuggable build.
					method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
				}
			} catch (Exception e) {
			}
		}
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		rootLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(rootLayout);
	}

	private String readAsset(String file){
		// Reads as many bytes as available() reports in one read call and decodes them as UTF-8;
		// any failure is logged and yields an empty string.
		try (InputStream input = getResources().getAssets().open(file)) {
			int length = input.available();
			byte[] data = new byte[length];
			input.read(data);
			return new String(data,"UTF-8");
		} catch (Exception e) {
			LogUtil.e("PrivacyPolicyActivity", "read asset " + file + " failed: " + e);
		}
		return "";
	}

	@Override
	public void onBackPressed() {
		back();
	}

	public void cancel() {
		if (webView != null) {
			// Stops any load still running before the activity finishes.
			webView.stopLoading();
		}
		finish();
	}

	public void back() {
		// Steps back within the WebView's history first; only with no earlier page does the screen
		// close.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			cancel();
		}
	}

}
