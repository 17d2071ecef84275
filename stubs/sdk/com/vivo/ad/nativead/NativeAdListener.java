// Stand-in for the vivo ad SDK (not available here): native ad callbacks.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> responses);

    void onClick(NativeResponse response);

    void onAdShow(NativeResponse response);

    void onNoAD(AdError error);
}
