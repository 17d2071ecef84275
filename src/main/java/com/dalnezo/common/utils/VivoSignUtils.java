package com.dalnezo.common.utils;

import java.util.HashMap;

/**
 * Signature of a vivo pay order, keyed with the vivo app key.
 */
public class VivoSignUtils {

    /**
     * The same scheme as SignUtils.getSign, with the app key in place of the cp id.
     */
    public static String getVivoSign(HashMap<String, String> params, String appKey) {
        return SignUtils.getSign(params, appKey);
    }
}
