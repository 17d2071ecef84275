package com.dalnezo.common.utils;

/**
 * Result of opening a URL: onSuccess when it was reached, onError otherwise.
 */
public interface IOpenUrlListener {

    void onSuccess();

    void onError();
}
