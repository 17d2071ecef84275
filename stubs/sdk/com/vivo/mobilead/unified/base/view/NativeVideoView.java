// Stand-in for the vivo ad SDK (not available here): the video view of a native ad; plays nothing, reports the start.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.VivoAdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {
    private MediaListener mediaListener;

    public NativeVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Posted, so a listener set right after start() still hears onVideoStart. */
    public void start() {
        VivoAdStandIn.log("NativeVideoView start");
        VivoAdStandIn.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        });
    }
}
