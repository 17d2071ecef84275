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
	String url;
	private WebView webView;
	TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getApplicationContext();
		url = getIntent().getStringExtra("url");
		if (TextUtils.isEmpty(url)) {
			cancel();
			return;
		}
		LinearLayout ly = new LinearLayout(this);
		ly.setOrientation(LinearLayout.VERTICAL);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int px = (int) (dm.scaledDensity * 40);
		int p2 = (int) (dm.scaledDensity * 2);
		float fontSize = 6f *  dm.scaledDensity  ;
		RelativeLayout rl1 = new RelativeLayout(this);
		// 返回按钮
		TextView btn1 = new TextView(this);
		btn1.setText("\uff1c");
		btn1.setTextSize(fontSize);
		btn1.setGravity(Gravity.CENTER);
		btn1.setTextColor(Color.parseColor("#000000"));
		btn1.setOnClickListener(new BackClickListener(this));
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(px, -1);
		lp1.leftMargin = p2;
		lp1.topMargin = p2;
		lp1.bottomMargin = p2;
		rl1.addView(btn1, lp1);

		// 标题
		titleView = new TextView(this);
		titleView.setText("");
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.parseColor("#000000"));
		titleView.setTextSize(fontSize);
		rl1.addView(titleView, new RelativeLayout.LayoutParams(-1, -1));

		// 关闭按钮
		TextView btn2 = new TextView(this);
		btn2.setText("✕");
		btn2.setGravity(Gravity.CENTER);
		btn2.setTextColor(Color.parseColor("#000000"));
		btn2.setTextSize(fontSize);
		btn2.setOnClickListener(new CloseClickListener(this));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(px, -1);
		lp.rightMargin = p2;
		lp.topMargin = p2;
		lp.bottomMargin = p2;
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl1.addView(btn2, lp);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, px);
		rl1.setBackgroundColor(0xffffffff);
		ly.addView(rl1, lp2);
		// 加载页面
		webView = new WebView(this);
		if(url.startsWith("http")){
			webView.loadUrl(url);
		}else{
			webView.loadDataWithBaseURL(null,readAsset(url),"text/html", "utf-8", null);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		if (Build.VERSION.SDK_INT >= 19) {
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
		ly.addView(webView, new LinearLayout.LayoutParams(-1, -1));
		setContentView(ly);
	}

	private String readAsset(String file){
		try (InputStream open = getResources().getAssets().open(file)) {
			int length = open.available();
			byte[] data = new byte[length];
			open.read(data);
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
			webView.stopLoading();
		}
		finish();
	}

	public void back() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			cancel();
		}
	}

}
