/*
 * Two outcomes: onSuccess carries no data, onFailed carries a message describing the failure.
 */
package com.dalnezo.sdk.api;

/**
 * Result of a gift code check or status report.
 */
public interface YmCheckGiftCodeListener {

    void onSuccess();

    void onFailed(String msg);
}
