/*
 * One-shot layout listener that sizes and fills the banner's image once the ad container has been
 * laid out and the image view has a measured width. It unregisters itself first. It then sets the
 * image view's height from the ad's image dimensions and loads the first image URL through
 * Picasso. For material mode -1 it loads the icon URL instead.
 */
package com.dalnezo.ad.vivo;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.dalnezo.common.utils.LogUtil;

class BannerImageLoadListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NativeBannerAd nativeBannerAd;
    final ImageView imageView;

    BannerImageLoadListener(NativeBannerAd nativeBannerAd, ImageView imageView) {
        this.nativeBannerAd = nativeBannerAd;
        this.imageView = imageView;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16. Older releases only offer
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Removing the listener first stops later layout passes, including the one triggered
            // by setLayoutParams below, from running this again.
            nativeBannerAd.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            nativeBannerAd.adContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int imageWidth = nativeBannerAd.nativeResponse.getImgDimensions()[0];
        int imageHeight = nativeBannerAd.nativeResponse.getImgDimensions()[1];
        // Keeps the image's aspect ratio at the measured width. A 600x400 image in a 300 px view
        // gives viewHeight = 200. Without image dimensions (imageWidth 0, e.g. mode -1) the
        // layout's height stays.
        int viewHeight = imageWidth > 0 ? Math.round(imageView.getMeasuredWidth() / (float) imageWidth * imageHeight) : imageView.getLayoutParams().height;

        // The cast requires the image view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.height = viewHeight;
        imageView.setLayoutParams(lp);
        // A null or empty URL list loads nothing, and the view keeps whatever it already showed.
        if (nativeBannerAd.nativeResponse.getImgUrl() != null && nativeBannerAd.nativeResponse.getImgUrl().size() > 0) {
            LogUtil.i("LegendSDK", "NativeBanner 大图iconUrl=" + nativeBannerAd.nativeResponse.getImgUrl().get(0));
            Picasso.with(nativeBannerAd.activity).load(nativeBannerAd.nativeResponse.getImgUrl().get(0)).noFade().into(imageView);
        }
        // Picasso keeps one request per target view, so in mode -1 this icon load takes over from
        // any image load started just above.
        if (nativeBannerAd.nativeResponse.getMaterialMode() == -1 && !TextUtils.isEmpty(nativeBannerAd.nativeResponse.getIconUrl())) {
            LogUtil.i("LegendSDK", "NativeBanner 无图iconUrl=" + nativeBannerAd.nativeResponse.getIconUrl());
            Picasso.with(nativeBannerAd.activity).load(nativeBannerAd.nativeResponse.getIconUrl()).noFade().into(imageView);
        }
    }
}
