// Stand-in for the vivo ad SDK (not available here): one loaded native ad with plain values and no network images.
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A big-picture ad (material mode 2) without image URLs. registerView makes clicks on the
 * container and the given view report onClick, and reports onAdShow once (posted).
 */
public class NativeResponse {
    private final NativeAdListener listener;
    private boolean shown;

    public NativeResponse(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "Stand-in ad";
    }

    public int getMaterialMode() {
        return 2;
    }

    public int getAdType() {
        return 1;
    }

    public int getAPPStatus() {
        return 0;
    }

    public int[] getImgDimensions() {
        return new int[]{1280, 720};
    }

    public List<String> getImgUrl() {
        return new ArrayList<>();
    }

    public String getIconUrl() {
        return "";
    }

    public void bindLogoView(FrameLayout.LayoutParams params) {
        VivoAdStandIn.log("native bindLogoView gravity=" + params.gravity);
    }

    public void registerView(VivoNativeAdContainer container, View clickView) {
        registerView(container, clickView, null);
    }

    public void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView) {
        VivoAdStandIn.log("native registerView");
        View.OnClickListener click = v -> listener.onClick(this);
        container.setOnClickListener(click);
        if (clickView != null) {
            clickView.setOnClickListener(click);
        }
        if (!shown) {
            shown = true;
            VivoAdStandIn.post(() -> listener.onAdShow(this));
        }
    }
}
