// Stand-in for vivo push (not available here): answer of PushClient.turnOnPush (0 = on).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
