/*
 * Holds the SDK build identifier as one public compile-time string constant.
 */
package com.dalnezo.sdk;

public final class SDKVersion {
    public static final String SDK_VERSION_CODE = "4720_5852_20230222";
}
