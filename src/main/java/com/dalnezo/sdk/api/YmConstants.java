/*
 * Groups fixed values for the SDK. DefaultConfigValue holds default flags and values, and
 * ConfigureKey holds the string keys of stored settings. Several ConfigureKey keys share their
 * names with DefaultConfigValue entries, which pairs each such key with its default.
 */
package com.dalnezo.sdk.api;

public class YmConstants {

    /**
     * Interface fields are implicitly public static final compile-time constants, so callers
     * inline them and must be recompiled when a value here changes.
     */
    public interface DefaultConfigValue {
        boolean IS_CAN_USE_WRITE_EXTERNAL = true;
        boolean IS_CAN_USE_WIFI_STATE = true;
        String GET_IMEI = "";
        String GET_LOCATION_LNG = "";
        String GET_LOCATION_LAT = "";

        //用户是否可以使用定位服务，默认不可使用
        boolean IS_CAN_USE_LOCATION = false;

        //用户是否可以读取手机状态，默认不可读取
        boolean IS_CAN_USE_PHONE_STATE = false;
    }

    /**
     * SPLASH_CLOSE_TIME_MILLIS and SPLASH_AD_TIME have the same values as the literal keys
     * YmBridgeSimpleApi.showRestartSplashAd reads from SettingSp, so changing either value here
     * without changing that code makes them refer to different settings.
     */
    public interface ConfigureKey {
        //是否启用支付
        String IS_ENABLE_PAY = "is_enable_pay";

        /* vivo SDK 参数 */
        String APP_ID = "vivo_app_id";
        String MEDIA_ID = "vivo_media_id";
        String APP_KEY = "vivo_app_key";

        /* 应用参数 */
        String USER_UNIQUE_ID = "user_unique_id";// 用户唯一ID
        String GIFT_EXCHANGE_STATE = "gift_exchange_state";// 礼包码领取状态
        String PRIVACY_POLICY_AGREE = "privacy_policy_agree";// 隐私协议政策是否同意
        String APP_TITLE = "app_title";
        String APP_DESC = "app_desc";
        String INTERSTITIAL_SHOW_TIME_MILLIS = "interstitial_show_time_millis";//插屏展示的时间毫秒
        String SPLASH_CLOSE_TIME_MILLIS = "splash_close_time_millis"; //开屏广告关闭后的时间毫秒
        String APP_SCREEN_ORIENTATION = "app_screen_orientation"; //应用的显示屏幕方向

        //游戏参数/扩展数据上传参数
        String GAME_CP_NAME = "game_cp_name";//开发商名称CPName

        /* 其他参数 */
        String GET_IMEI = "get_imei";
        String GET_LOCATION_LNG = "get_location_lng";
        String GET_LOCATION_LAT = "get_location_lat";
        String IS_CAN_USE_WRITE_EXTERNAL = "is_can_use_write_external";
        String IS_CAN_USE_WIFI_STATE = "is_can_use_wifi_state";
        String IS_CAN_USE_LOCATION = "is_can_use_location";//是否可用定位
        String IS_CAN_USE_PHONE_STATE = "is_can_use_phone_state";//是否可以读取手机状态
        String REQ_PERMISSION_STATE = "req_permission_state"; //请求权限的状态
        String START_FROM_GAME_CENTER = "start_from_game_center";//是否从游戏中心启动启动

        /* 游戏中心定制化参数 */
        String HOT_SPLASH = "hot_splash";  //是否展示热启动闪屏

        /* 开屏广告参数 */
        String SPLASH_AD_TIME                       = "splash_ad_time";
        String QUERY_MISS_ORDER_CALL_TIME = "query_miss_order_call_time";//上次查询未处理订单日期

        /* 外部跟踪参数 */
        String EXT_TRACKING_CHANNEL_ID              = "ext_tracking_channel_id";
        String EXT_TRACKING_APP_KEY                 = "ext_tracking_app_key";
        String TRACKER_INTERSTITIAL_SHOW_REPORTED  = "tracker_interstitial_show_reported";
        String TRACKER_OTHER_EVENT_REPORTED         = "tracker_other_event_reported";
        String TRACKER_TIME_INTERVAL                = "tracker_time_interval";
    }
}
