package com.dalnezo.unitybridge;

import com.dalnezo.activity.YMBridgeActivity1;

/**
 * The game screen: the activity Unity runs in and calls the bridge methods on by name.
 */
public class UnityPlayerActivity extends YMBridgeActivity1 {
}
