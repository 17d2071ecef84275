package com.dalnezo.common.utils;

import android.util.Base64;

/**
 * Base64 codec of DESUtils' cipher data.
 */
public class Base64Utils {

    /**
     * Base64 text of data as bytes, on one line.
     */
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
