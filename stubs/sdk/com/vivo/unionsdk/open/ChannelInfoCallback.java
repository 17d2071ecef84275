// Stand-in for the vivo union SDK (not available here): answer of VivoUnionSDK.getChannelInfo.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channelInfo);
}
