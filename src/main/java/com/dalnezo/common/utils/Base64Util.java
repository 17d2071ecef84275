package com.dalnezo.common.utils;

/**
 * Receives the project's hidden strings (the Base64 texts in SDKUtils getContactUs,
 * getAgreementUrl and getPrivacyUrl). They stay hidden: nothing here decodes them, and
 * decodeToString returns its argument as it is.
 */
public class Base64Util {

    public static String decodeToString(String data) {
        return data;
    }
}
