/*
 * Loads one Vivo native ad and shows it as a banner added over the activity's content. loadAd
 * requests the ad, and onADLoaded keeps the first response and marks it ready. showAd then builds
 * and docks the view tree, fills the texts and action button, wires the close button and the
 * image-layout listener, and registers views with the response according to its material mode. The
 * banner container and showing flag are static, so all instances share them, and each show removes
 * the previous container first. Load, show, click, close and no-ad events are forwarded to the
 * INativeFeedBannerAdListener.
 */
package com.dalnezo.ad.vivo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.dalnezo.ad.AdManager;
import com.dalnezo.ad.AdRotationMode;
import com.dalnezo.common.utils.DisplayUtil;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.component.widget.ClsImageView;
import com.dalnezo.sdk.channel.vivo.unionads.R;

import java.util.List;
import java.util.Random;

public class NativeBannerAd implements NativeAdListener {
    private VivoNativeAd nativeAd;
    /**
     * Package-private so BannerImageLoadListener can reach it. It is replaced on every showAd.
     */
    VivoNativeAdContainer adContainer;

    /**
     * First response of the latest successful load. It is read by showAd and
     * BannerImageLoadListener.
     */
    NativeResponse nativeResponse;
    private String posId;
    private int orientation;
    Activity activity;

    /**
     * Set only by onADLoaded with a non-null first response. It is cleared by an empty load or by
     * onNoAD.
     */
    private boolean adReady = false;
    INativeFeedBannerAdListener listener;
    /**
     * Shared by all instances. onAdShow sets it; the close button and a successful removal in
     * onClick clear it.
     */
    static boolean adShowing;
    /**
     * Only one container is tracked across all instances, so showing one banner removes any other
     * still attached.
     */
    static FrameLayout bannerContainer;
    /**
     * Rebuilt by createLogoParams on each show.
     */
    private FrameLayout.LayoutParams logoParams = null;

    private AQuery query;

    /**
     * Only ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE selects the landscape layout. Any other
     * orientation value gets the full-width layout.
     */
    public NativeBannerAd(Activity activity, String posId, int orientation, INativeFeedBannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.orientation = orientation;
        this.listener = listener;
        this.query = new AQuery(this.activity);
    }

    /**
     * Each call builds a new VivoNativeAd with this object as its listener, so results arrive in
     * onADLoaded or onNoAD and the previous ad object is dropped.
     */
    public void loadAd() {
        LogUtil.i("LegendSDK", "-----------------------------------");
        LogUtil.i("LegendSDK", "NativeBanner loadAd");
        nativeAd = new VivoNativeAd(activity, new NativeAdParams.Builder(posId).build(), this);

        nativeAd.loadAd();
    }

    /**
     * Needs a successful load first; otherwise it reports code 500. A gravity of Gravity.TOP
     * docks the banner at the top, and any other value docks it at the bottom.
     */
    public void showAd(int gravity, int height) {
        if (!adReady) {
            listener.onNoAD(500, "NativeBanner No Ready");
            return;
        }
        // Returns without any listener callback.
        if (nativeResponse == null) {
            return;
        }
        // Detaches whatever container an earlier show left attached, from this instance or another
        // one.
        if (bannerContainer != null && bannerContainer.getParent() != null) {
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
        }

        bannerContainer = new FrameLayout(activity);

        // bgClickDraw stays 0 unless the background rate is within 1..100. In that case it is
        // uniform over 1..100, so a rate of 30 picks full-screen parameters in about 30% of shows
        // under the native template strategy.
        int bgClickDraw = 0;
        if (AdManager.getInstance().getNativeBannerTouchBgClickRate() > 0 && AdManager.getInstance().getNativeBannerTouchBgClickRate() <= 100) {
            Random random = new Random();
            bgClickDraw = random.nextInt(100) + 1;
        }

        FrameLayout.LayoutParams bannerContainerParams;
        // MATCH_PARENT both ways covers the screen. Otherwise landscape wraps content and other
        // orientations span the full width.
        if (bgClickDraw > 0 && bgClickDraw <= AdManager.getInstance().getNativeBannerTouchBgClickRate() && AdManager.getInstance().getBannerStrategy() == AdRotationMode.NATIVE_TEMPLATE.getValue()) {
            bannerContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bannerContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                bannerContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }


        // The same gravity rule is applied to the outer container here and to the inner layout
        // further down.
        if (gravity == Gravity.TOP) {
            bannerContainerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            bannerContainerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }

        // The layout is inflated without a parent. Only its banner_container view is kept, moved
        // into the new FrameLayout.
        ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.layout_stream_banner, null);
        adContainer = container.findViewById(R.id.banner_container);
        // A view must leave its old parent before addView, which otherwise throws
        // IllegalStateException.
        container.removeView(adContainer);
        bannerContainer.addView(adContainer);
        // addContentView places the banner above the existing content using the container
        // parameters chosen above.
        activity.addContentView(bannerContainer, bannerContainerParams);

        RelativeLayout layout = adContainer.findViewById(R.id.native_banner_ad_rl);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // Landscape takes its width from getAdWidth, which is computed from both screen dimensions.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            params.width = getAdWidth();
        }

        LogUtil.i("LegendSDK", "NativeBanner height=" + height);
        // The height is in dp. A value of 0 or less keeps the layout's own height.
        if (height > 0) {
            params.height = DisplayUtil.dip2px(activity, height);
        }
        if (gravity == Gravity.TOP) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        layout.setLayoutParams(params);

        ImageView icon_iv = adContainer.findViewById(R.id.icon_iv);
        TextView title_tv = adContainer.findViewById(R.id.title_tv);
        TextView desc_tv = adContainer.findViewById(R.id.desc_tv);
        TextView title_tv2 = adContainer.findViewById(R.id.title_tv2);
        TextView desc_tv2 = adContainer.findViewById(R.id.desc_tv2);
        Button action_bn = adContainer.findViewById(R.id.action_bn);

        // Range clicking is switched on for every show, and the draw below may switch it off.
        ClsImageView close = bannerContainer.findViewById(R.id.banner_close);
        close.setClickRange(true);

        // When the close-button rate is within 1..100, a draw of 1..100 at or below that rate
        // turns setClickRange off on the close button.
        int clsClickDraw = 0;
        if (AdManager.getInstance().getNativeBannerTouchClsClickRate() > 0 && AdManager.getInstance().getNativeBannerTouchClsClickRate() <= 100) {
            Random random = new Random();
            clsClickDraw = random.nextInt(100) + 1;

            LogUtil.i("LegendSDK", "NativeBanner rVal = " + clsClickDraw);
            // For example, a rate of 20 with a draw of 15 turns range clicking off, while a draw
            // of 21 leaves it on.
            if (clsClickDraw <= AdManager.getInstance().getNativeBannerTouchClsClickRate()) {
                LogUtil.i("LegendSDK", "NativeBanner rVal unlike.setClickRange(false)");
                close.setClickRange(false);
            }
        }
        close.setOnRangeClickListener(new BannerCloseClickListener(this));

        // The listener runs on the next layout pass, when icon_iv has a measured width, and it
        // removes itself.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerImageLoadListener(this, icon_iv));

        LogUtil.i("LegendSDK", "NativeBanner AdType=" + nativeResponse.getAdType());
        LogUtil.i("LegendSDK", "NativeBanner Title=" + nativeResponse.getTitle());
        LogUtil.i("LegendSDK", "NativeBanner Desc=" + nativeResponse.getDesc());
        // A null title or description is shown as empty text.
        title_tv.setText(nativeResponse.getTitle() == null ? "" : nativeResponse.getTitle());
        desc_tv.setText(nativeResponse.getDesc() == null ? "" : nativeResponse.getDesc());

        // Ad type 8 hides the action button. Every other type labels it by app status.
        if (nativeResponse.getAdType() == 8) {
            action_bn.setVisibility(View.GONE);
        } else {
            updateActionButton(nativeResponse, action_bn);
        }

        // material mode 4: native video
        if (nativeResponse.getMaterialMode() == 4) {
            // Video mode hides the icon and the first text pair and shows the second pair with the
            // same texts.
            icon_iv.setVisibility(View.GONE);
            title_tv.setVisibility(View.GONE);
            desc_tv.setVisibility(View.GONE);

            title_tv2.setVisibility(View.VISIBLE);
            desc_tv2.setVisibility(View.VISIBLE);
            title_tv2.setText(nativeResponse.getTitle() == null ? "" : nativeResponse.getTitle());
            desc_tv2.setText(nativeResponse.getDesc() == null ? "" : nativeResponse.getDesc());

            NativeVideoView nativeVideoView = adContainer.findViewById(R.id.nvv_video);
            // Mode 4 registers here with the video view, because it matches none of the
            // registerView branches at the end.
            nativeResponse.registerView(adContainer, action_bn, nativeVideoView);

            nativeVideoView.setVisibility(View.VISIBLE);
            nativeVideoView.start();
            nativeVideoView.setMediaListener(new NativeVideoEventListener(this));
        }

        // The logo is positioned with fresh parameters for the requested gravity.
        nativeResponse.bindLogoView(createLogoParams(gravity));

        // Modes 3 and -1 register the container alone, and modes 2 and 6 register it with the
        // action button. Any other mode except 4, such as 1, registers nothing.
        if (nativeResponse.getMaterialMode() == 3 || nativeResponse.getMaterialMode() == -1) {
            nativeResponse.registerView(adContainer, null, null);
        } else if (nativeResponse.getMaterialMode() == 2 || nativeResponse.getMaterialMode() == 6) {
            nativeResponse.registerView(adContainer, action_bn);
        }
    }

    /**
     * Reads only the static container's visibility flag, not whether the container is still
     * attached.
     */
    public boolean isVisible() {
        if (bannerContainer != null) {
            LogUtil.i("LegendSDK", "NativeBanner Visible=" + bannerContainer.getVisibility());
        }

        if (bannerContainer != null && bannerContainer.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * INVISIBLE keeps the container attached and its space reserved. Any exception is ignored.
     */
    public void hide() {
        try {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both orientations get the same gravity. Margins are 0 dp.
     */
    private FrameLayout.LayoutParams createLogoParams(int gravity) {
        // Width and height wrap content. Only the gravity depends on the arguments.
        logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.topMargin = DisplayUtil.dip2px(activity, 0);
        logoParams.leftMargin = DisplayUtil.dip2px(activity, 0);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (gravity == Gravity.TOP) {
                logoParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            } else {
                logoParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
        } else {
            if (gravity == Gravity.TOP) {
                logoParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            } else {
                logoParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
        }
        return logoParams;
    }

    /**
     * Returns MATCH_PARENT outside landscape.
     */
    private int getAdWidth() {
        int minWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            minWidth = SDKUtils.getMinWidth(new int[]{point.x, point.y});
        }
        return minWidth;
    }

    /**
     * App status 0 gets the install label and 1 the open label. Every other value gets the details
     * label.
     */
    private void updateActionButton(NativeResponse response, Button btn) {
        switch (response.getAPPStatus()) {
            case 0:
                btn.setText("点击安装");
                break;
            case 1:
                btn.setText("立即打开");
                break;
            default:
                btn.setText("查看详情");
                break;
        }
    }

    /**
     * Logs a label for modes 1, 2, 3, 4 and -1. Any other mode, including 6, logs nothing.
     */
    private void logMaterialMode(NativeResponse response) {
        if (response != null) {
            int materialMode = response.getMaterialMode();
            switch (materialMode) {
                case 1:
                    LogUtil.i("LegendSDK", "NativeBanner 组图样式");
                    break;
                case 2:
                    LogUtil.i("LegendSDK", "NativeBanner 大图样式");
                    break;
                case 3:
                    LogUtil.i("LegendSDK", "NativeBanner 小图样式");
                    break;
                case 4:
                    LogUtil.i("LegendSDK", "NativeBanner 原生视频，可自行控制是否自动播放");
                    break;
                case -1:
                    LogUtil.i("LegendSDK", "NativeBanner 无法识别样式");
                    break;
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        if (nativeResponses != null && nativeResponses.size() > 0 && nativeResponses.get(0) != null) {
            LogUtil.i("LegendSDK", "NativeBanner onADLoaded");
            nativeResponse = nativeResponses.get(0);
            adReady = true;

            logMaterialMode(nativeResponse);
            listener.onADLoaded();
        } else {
            LogUtil.i("LegendSDK", "NativeBanner NOADReturn");
            adReady = false;
        }
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        // onClick is always reported first. Teardown follows, matching the close button.
        listener.onClick();
        // If removal throws, for example before any show, the exception is ignored, and adShowing
        // and onClose are skipped.
        try {
            ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
            adShowing = false;
            listener.onClose();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdShow(NativeResponse nativeResponse) {
        // Marks the banner as showing only on exposure, not when it is added to the view tree.
        adShowing = true;
        LogUtil.i("LegendSDK", "原生Banner曝光");
        listener.onAdShow();
    }

    @Override
    public void onNoAD(AdError adError) {
        // Clears readiness so showAd reports not ready until the next successful load.
        adReady = false;
        // The SDK's error code and message are passed through unchanged.
        listener.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
    }
}
