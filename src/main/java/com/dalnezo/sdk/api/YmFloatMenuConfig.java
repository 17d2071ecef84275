/*
 * Plain public fields with no checks; a new instance has the menu disabled and marginTop 0.
 */
package com.dalnezo.sdk.api;

/**
 * Float menu settings read by YmBridgeApi.init. marginTop is the ball's top offset in dp; 0 or
 * less uses the default.
 */
public class YmFloatMenuConfig {

    public boolean enableFloatMenu;

    public int marginTop;
}
