package com.dalnezo.common.utils;

import java.util.Arrays;
import java.util.Map;

/**
 * Signature of the backend requests (header "sg"), the same scheme as StringUtils.getSign: the
 * non-empty entries sorted by key and joined as "k=v&", then "key=" + the cp id, MD5 hex
 * upper-cased. For example {b=2, a=1} with cp id "9" signs "a=1&b=2&key=9".
 */
public class SignUtils {

    public static String getSign(Map<String, String> params, String cpId) {
        // Sorting makes the signed string independent of the map's iteration order.
        String[] keyArray = params.keySet().toArray(new String[0]);
        Arrays.sort(keyArray);
        StringBuilder sb = new StringBuilder();
        for (String k : keyArray) {
            String v = params.get(k);
            if (!StringUtils.isEmpty(v)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + cpId);
        return MD5Util.getMD5String(sb.toString()).toUpperCase();
    }
}
