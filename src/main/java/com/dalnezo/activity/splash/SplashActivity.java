/*
 * Runs the startup splash ad and then hands off to the game. doInit checks the stored privacy
 * agreement. Without it, the SDK privacy dialog appears: confirming continues, cancelling closes
 * the activity. With agreement, the channel ad SDK is initialised and the splash ad requested. Ad
 * callbacks attach or detach the ad view. A failure jumps straight on, while skip and time-over go
 * through next(), whose canJump handshake with onPause and onResume delays the jump until the
 * activity is in the foreground. toNextActivity records the close time and starts the activity
 * named in the "jump" meta-data, or UnityPlayerActivity.
 */
package com.dalnezo.activity.splash;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ttsc.vivo.R;
import com.dalnezo.Config;
import com.dalnezo.ad.YmSplashAdParam;
import com.dalnezo.ad.vivo.IUnifiedSplashAdListener;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.activity.BaseActivity;
import com.dalnezo.sdk.api.YmDialogListener;
import com.dalnezo.sdk.api.YmSdkApi;
import com.dalnezo.unitybridge.UnityPlayerActivity;

public class SplashActivity extends BaseActivity {

	private static final String TAG = SplashActivity.class.getSimpleName();
	/**
	 * Handshake flag for next(). onResume sets it true. onPause clears it. The first next() call
	 * while false only sets it. If the ad ends while the user is away, next() sets the flag, and
	 * the following onResume sees true and makes the jump.
	 */
	public boolean canJump = false;
	private Activity mActivity;

	private View adView;
	private ViewGroup mContainerView;

	@Override
	protected int getLayoutRes() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.ym_activity_splash;
	}

	@Override
	protected void initView() {
		super.initView();
		mContainerView = findViewById(R.id.container_splash_ad_view);
	}

	@Override
	protected void doInit() {
		LogUtil.i(TAG, "开屏广告位，splashPositionId=" + Config.AdsParam.SPLASH_POS_ID);
		mActivity = this;
		boolean isPrivacyPolicyAgree = SettingSp.getInstance().getBooleanValue(Config.ConfigureKey.PRIVACY_POLICY_AGREE, false);
		if (!isPrivacyPolicyAgree) {
			checkPrivacyPolicy();
		} else {
			// Both the agreed path and the dialog-confirm path initialise the channel ad SDK
			// before any splash request.
			YmSdkApi.initChannelAdSdk(mActivity.getApplication());
			checkAndRequestPermission();
		}

	}

	protected void showSplashAd() {
		try {
			YmSplashAdParam splashAdParam = new YmSplashAdParam.Builder().setFetchTimeout(Config.DefaultConfigValue.SPLASH_AD_TIME).setTitle(Config.DefaultConfigValue.APP_TITLE).setDesc(Config.DefaultConfigValue.APP_DESC).setAdPosId(Config.AdsParam.SPLASH_POS_ID).build();

			YmSdkApi.showUnifiedSplashAd(this, splashAdParam, new IUnifiedSplashAdListener() {
				@Override
				public void onAdShow() {
					LogUtil.i(TAG, "onAdShow");

				}

				@Override
				public void onAdFailed(int code, String msg) {
					LogUtil.e(TAG, "onAdFailed errorCode=" + code + ", errorMsg=" + msg);
					// Failure bypasses the canJump handshake and leaves immediately, whereas skip
					// and time-over go through next().
					if (adView != null) {
						adView.setVisibility(View.GONE);
						mContainerView.removeView(adView);
						mContainerView.setVisibility(View.GONE);
						adView = null;
					}
					toNextActivity();
				}

				@Override
				public void onAdReady(@NonNull View adView) {
					LogUtil.i(TAG, "onAdReady");
					// Keeping the view here is what makes onBackPressed ignore back while an ad is
					// attached.
					SplashActivity.this.adView = adView;
					if (SplashActivity.this.adView != null) {
						mContainerView.setVisibility(View.VISIBLE);
						// Clearing first ensures the container holds only this ad view.
						mContainerView.removeAllViews();
						mContainerView.addView(SplashActivity.this.adView);

					}
				}

				@Override
				public void onAdClick() {
					LogUtil.i(TAG, "onAdClick");

				}

				@Override
				public void onAdSkip() {
					LogUtil.i(TAG, "onAdSkip");
					if (adView != null) {
						adView.setVisibility(View.GONE);
						mContainerView.removeView(adView);
						mContainerView.setVisibility(View.GONE);
						adView = null;
					}
					next();
				}

				@Override
				public void onAdTimeOver() {
					LogUtil.i(TAG, "onAdTimeOver");
					if (adView != null) {
						adView.setVisibility(View.GONE);
						mContainerView.removeView(adView);
						mContainerView.setVisibility(View.GONE);
						adView = null;
					}
					next();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while building or requesting the ad still moves on to the next
			// activity, so the splash cannot stall on a request error.
			toNextActivity();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		showSplashAd();
	}

	/**
	 * Stops at the first denied result and records the denial through SDKUtils; an empty array
	 * returns true.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				SDKUtils.setUserDeniedPermission(true);
				return false;
			}
		}
		return true;
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Both branches show the splash ad. Because of the short-circuit,
		// hasAllPermissionsGranted, and so the recording of a denial, runs only for request code
		// 1024.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			showSplashAd();
		} else {
			showSplashAd();
		}
	}

	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		SettingSp.getInstance().setLongValue(Config.ConfigureKey.SPLASH_CLOSE_TIME_MILLIS, System.currentTimeMillis());
		Intent intent;
		// A missing value, or a name that Class.forName cannot load, falls back to
		// UnityPlayerActivity.
		String nextActivityName = SDKUtils.getActivityMetaData(this, "jump");
		if (!TextUtils.isEmpty(nextActivityName)) {
			Class<?> cls = null;
			try {
				cls = Class.forName(nextActivityName);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			if (cls != null) {
				intent = new Intent(this, cls);
			}else{
				intent = new Intent(this, UnityPlayerActivity.class);
			}
		} else {
			intent = new Intent(this, UnityPlayerActivity.class);
		}
		startActivity(intent);
		// Finishing removes the splash from the back stack, so back from the game does not return
		// here.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.canJump) {
			next();
		}
		this.canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// While an ad view is attached, back is ignored.
		if (adView == null) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tells the SDK the splash is being destroyed, after the activity's own teardown.
		YmSdkApi.onSplashDestroy(this);
	}

	private void checkPrivacyPolicy() {
		YmSdkApi.checkPrivacyPolicy(mActivity, new YmDialogListener() {
			@Override
			public void onConfirm() {
				YmSdkApi.initChannelAdSdk(mActivity.getApplication());
				checkAndRequestPermission();
			}

			@Override
			public void onCancel() {
				// Cancelling the privacy dialog closes the splash without starting any next
				// activity.
				mActivity.finish();
			}
		});
	}
}
