package com.dalnezo.unitybridge;

import com.dalnezo.activity.YMBridgeActivity1;

/**
 * The game screen: the activity Unity runs in and calls the bridge methods on by name.
 */
public class UnityPlayerActivity extends YMBridgeActivity1 {

    /**
     * The game owns the back key (YMBridgeActivity1 turns it into the exit dialog), so back does
     * not close the screen by itself.
     */
    @Override
    public void onBackPressed() {
    }
}
