/*
 * Static string helpers: null-safe emptiness and blankness tests, a request signature built from
 * the non-empty fields of an HttpHeader, and a random pick from an array. getSign uses isEmpty to
 * choose which header fields take part, then sorts the keys so the result does not depend on map
 * order.
 */
package com.dalnezo.common.utils;

import com.dalnezo.common.internal.HttpHeader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Null, the empty string and strings made only of Character.isWhitespace characters count as
     * blank; the loop returns false at the first other character.
     */
    public static boolean isBlank(String str) {
        if (str == null)
            return true;
        int len = str.length();
        if (len == 0)
            return true;
        for (int i = 0; i < len; ++i) {
            if (Character.isWhitespace(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Each non-empty header field is stored under a fixed lowercase name; ver is tested through
     * its String.valueOf text form.
     */
    public static String getSign(HttpHeader header) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (!isEmpty(header.getClientid())) {
            map.put("clientid", header.getClientid());
        }
        if (!isEmpty(header.getPlatform())) {
            map.put("platform", header.getPlatform());
        }
        if (!isEmpty(header.getChannel())) {
            map.put("channel", header.getChannel());
        }
        if (!isEmpty(header.getApkname())) {
            map.put("apkname", header.getApkname());
        }
        if (!isEmpty(header.getPtype())) {
            map.put("ptype", header.getPtype());
        }
        if (!isEmpty(header.getOsver())) {
            map.put("osver", header.getOsver());
        }
        if (!isEmpty(String.valueOf(header.getVer()))) {
            map.put("ver", header.getVer());
        }
        if (!isEmpty(header.getTt())) {
            map.put("tt", header.getTt());
        }
        // The sorted keys give a stable string: with clientid=a and platform=b it reads
        // clientid=a&platform=b&key=..., and that whole string is hashed with MD5 and upper-cased.
        String[] keyArray = map.keySet().toArray(new String[0]);
        Arrays.sort(keyArray);
        StringBuffer sb = new StringBuffer();
        for (String k : keyArray) {
            sb.append(k + "=" + map.get(k) + "&");
        }
        sb.append("key=YOUR_SIGN_KEY");
        return MD5Util.getMD5String(sb.toString()).toUpperCase();
    }

    /**
     * Returns the empty string for a null or empty array, so callers never get null back.
     */
    public static String getOneRandomStr(String[] array) {
        String str = "";
        if (array != null && array.length > 0) {
            // random value in 0 ≤ d < length
            int index = (int) (Math.random() * array.length);
            // The cast truncates: with length 3 and a random value of 0.99 the product is 2.97, so
            // index 2, the last element.
            str = array[index];
        }
        return str;
    }
}
