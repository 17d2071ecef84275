/*
 * Close-button handler for the native banner. On a click inside the button's range it detaches the
 * static banner container from its parent, clears the static showing flag and reports onClose to
 * the banner's listener.
 */
package com.dalnezo.ad.vivo;

import android.view.View;
import android.view.ViewGroup;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.component.widget.OnRangeClickListener;

class BannerCloseClickListener implements OnRangeClickListener {
    final NativeBannerAd nativeBannerAd;

    BannerCloseClickListener(NativeBannerAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public void onClickImage(View view) {
        LogUtil.i("LegendSDK", "===NativeBanner unlike=");
        ((ViewGroup) NativeBannerAd.bannerContainer.getParent()).removeView(NativeBannerAd.bannerContainer);
        // Static, so this clears the showing state shared by every NativeBannerAd instance.
        NativeBannerAd.adShowing = false;
        nativeBannerAd.listener.onClose();
    }
}
