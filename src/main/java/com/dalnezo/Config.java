/*
 * Holds the constants, grouped in nested interfaces, that the splash and Unity bridge activities
 * read when they build ad requests, set up the splash screen and read or write stored settings.
 * UnionParam carries account identifiers, goods lists and feature flags. AdsParam carries ad
 * position IDs. DefaultConfigValue carries timings and the fallback splash title and description.
 * ConfigureKey names the keys used with SettingSp.
 */
package com.dalnezo;

import android.content.pm.ActivityInfo;

import com.dalnezo.common.internal.YmCp;

public final class Config {

	public interface UnionParam {
		/**
		 * App ID
		 */
		String APP_ID = "YOUR_APP_ID";
		/**
		 * App密钥
		 */
		String APP_KEY = "YOUR_APP_KEY";
		/**
		 * CP ID
		 */
		String CP_ID = "YOUR_CP_ID";
		/**
		 * Holds the name() string of the YmCp.XXF enum constant, so renaming that constant changes
		 * this value too.
		 */
		String GAME_CP = YmCp.XXF.name();
		/**
		 * 商品信息
		 */
		String[] GOODS_INFO = new String[] { "充值100钻石", "充值500钻石", "充值1000钻石", "充值3000钻石",
				"充值5000钻石", "充值10000钻石" };
		/**
		 * Index-matched with GOODS_INFO: both arrays have six entries, so entry 0 (1) pairs with
		 * the first goods string. Adding an item means adding to both arrays at the same index.
		 */
		int[] GOODS_PRICE = new int[] { 1, 5, 10, 30, 50, 100 };

		boolean ENABLE_LOG = true;

		boolean ENABLE_ATTRIBUTION_ANALYTICS = false;

		boolean ENABLE_AD_MANAGER = true;

		/**
		 * An int orientation constant from ActivityInfo; DefaultConfigValue.SCREEN_ORIENTATION
		 * holds the same setting as the string "landscape", so the two must be changed together.
		 */
		int SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	/**
	 * YMBridgeActivity1 reads BANNER_POS_ID_1, VIDEO_POS_ID_1, VIDEO_INTERSTITIAL_POS_ID_1, both
	 * NATIVE_TPL_INTERSTITIAL IDs, NATIVE_FEED_BANNER_POS_ID_1, INTERSTITIAL_POS_ID,
	 * NATIVE_FLOATICON_POS_ID and SPLASH_POS_ID, while SplashActivity reads only SPLASH_POS_ID.
	 */
	public interface AdsParam {

		/**
		 * 聚合 ID MEDIA_ID
		 */
		String MEDIA_ID = "YOUR_MEDIA_ID";
		/**
		 * 视频_ID VIDEO_POS_ID_1
		 */
		String VIDEO_POS_ID_1 = "YOUR_VIDEO_POS_ID_1";
		/**
		 * VIDEO_POS_ID_2
		 */
		String VIDEO_POS_ID_2 = "";
		/**
		 * 视频插屏 VIDEO_INTERSTITIAL_POS_ID_1
		 */
		String VIDEO_INTERSTITIAL_POS_ID_1 = "YOUR_VIDEO_INTERSTITIAL_POS_ID_1";
		/**
		 * VIDEO_INTERSTITIAL_POS_ID_2
		 */
		String VIDEO_INTERSTITIAL_POS_ID_2 = "";
		/**
		 * 模板插屏 NATIVE_TPL_INTERSTITIAL_POS_ID_1
		 */
		String NATIVE_TPL_INTERSTITIAL_POS_ID_1 = "YOUR_NATIVE_TPL_INTERSTITIAL_POS_ID_1";
		/**
		 * NATIVE_TPL_INTERSTITIAL_POS_ID_2
		 */
		String NATIVE_TPL_INTERSTITIAL_POS_ID_2 = "YOUR_NATIVE_TPL_INTERSTITIAL_POS_ID_2";
		/**
		 * 信息流插屏 FEED_INTERSTITIAL_POS_ID_1
		 */
		String NATIVE_FEED_INTERSTITIAL_POS_ID_1 = "";
		/**
		 * FEED_INTERSTITIAL_POS_ID_2
		 */
		String NATIVE_FEED_INTERSTITIAL_POS_ID_2 = "";
		/**
		 * 普通插屏INTERSTITIAL
		 */
		String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
		/**
		 * 普通Banner BANNER_POS_ID_1
		 */
		String BANNER_POS_ID_1 = "YOUR_BANNER_POS_ID_1";
		/**
		 * BANNER_POS_ID_2
		 */
		String BANNER_POS_ID_2 = "";
		/**
		 * Feed Banner FEED_BANNER_POS_ID_1
		 */
		String NATIVE_FEED_BANNER_POS_ID_1 = "";
		/**
		 * FEED_BANNER_POS_ID_2
		 */
		String NATIVE_FEED_BANNER_POS_ID_2 = "";
		/**
		 * 浮标广告 FLOATICON_POS_ID
		 */
		String NATIVE_FLOATICON_POS_ID = "YOUR_NATIVE_FLOATICON_POS_ID";

		/**
		 * 普通开屏 SPLASH_POS_ID
		 */
		String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
	}

	/**
	 * SPLASH_AD_TIME is widened to long and used as the splash fetch timeout by both SplashActivity
	 * and YMBridgeActivity1.
	 */
	public interface DefaultConfigValue {
		/**
		 * splash
		 */
		int SPLASH_AD_TIME = 5000;
		/**
		 * 热起开屏
		 */
		int HOT_SPLASH = 2;

		/**
		 * Banner
		 */
		int BANNER_AD_TIME = 15;

		/* 场景位属性开始 */
		/**
		 * banner刷新间隔的时间
		 */
		int SCENE_BANNER_REFRESH_INTERVAL_TIME = 0;

		/**
		 * 在场景位中通过任务轮询插屏广告的时间
		 */
		int SCENE_INTERSTITIAL_TASK_SHOW_TIME = 30;

		/**
		 * 场景位中插屏广告展示的延迟时间
		 */
		int SCENE_INTERSTITIAL_DELAY_SHOW_TIME = 500;

		/**
		 * 场景位中插屏广告停留的时间
		 */
		int SCENE_INTERSTITIAL_STAY_TIME = 180;

		/**
		 * 场景位中是否显示插屏
		 */
		boolean SCENE_INTERSTITIAL_SHOW = true;

		/**
		 * 场景位浮标广告的延迟展示时间
		 */
		int SCENE_FLOAT_ICON_DELAY_SHOW_TIME = 2000;

		/**
		 * 场景位浮标广告的展示间隔时间。
		 */
		int SCENE_FLOAT_ICON_REFRESH_INTERVAL_TIME = 30;

		/**
		 * 窗口方向
		 */
		String SCREEN_ORIENTATION = "landscape";

		/**
		 * 默认应用名称及描述
		 */
		String APP_TITLE = "天天赛车";
		/**
		 * Both splash builders pass APP_TITLE and APP_DESC to setTitle and setDesc.
		 */
		String APP_DESC = "城市飘逸赛道之王";
	}

	/**
	 * Preference keys passed to SettingSp.
	 */
	public interface ConfigureKey {
		/**
		 * SplashActivity reads this with a default of false, so a missing value shows the privacy
		 * dialog.
		 */
		String PRIVACY_POLICY_AGREE = "privacy_policy_agree";
		/**
		 * SplashActivity stores System.currentTimeMillis() under this key just before it leaves
		 * the splash.
		 */
		String SPLASH_CLOSE_TIME_MILLIS = "splash_close_time_millis";
	}
}
