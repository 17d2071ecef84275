// Stand-in for vivo push (not available here): answer of PushClient.getRegId (a String reg id, or an
// Integer error code).
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(Object result);

    void onFail(Object errorCode);
}
