// Stand-in for the vivo ad SDK (not available here): native ad loader; answers one plain NativeResponse.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.VivoAdStandIn;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdStandIn.log("native loadAd pos=" + params.getPositionId());
        if (VivoAdStandIn.noPosition(params.getPositionId())) {
            VivoAdStandIn.post(() -> listener.onNoAD(new AdError(VivoAdStandIn.CODE_NO_POSITION, "position id is empty")));
            return;
        }
        // Unlike the SDK's server request, this always answers one local response after a
        // main-looper post.
        VivoAdStandIn.post(() -> {
            List<NativeResponse> responses = new ArrayList<>();
            responses.add(new NativeResponse(listener));
            listener.onADLoaded(responses);
        });
    }
}
