/*
 * Checks the signing helpers. MD5Util gives lower-case hex digests. SignUtils and VivoSignUtils
 * sign a map by sorting its pairs, adding the key, and upper-casing the MD5 of the result.
 * DESUtils uses only the first eight bytes of its key.
 */
package com.dalnezo.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SignUtilsTest {

    @Test
    public void md5IsLowerCaseHex() {
        // The digest of the empty input is 32 lower-case hex characters; the second line checks
        // that non-ASCII input hashes the same each time.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.getMD5String(""));
        assertEquals(MD5Util.getMD5String("礼包"), MD5Util.getMD5String("礼包"));
    }

    @Test
    public void signIsTheMd5OfTheSortedPairsAndTheKey() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("pw", "1080");
        headers.put("game-cp-id", "9");
        // Pairs with an empty value are left out of the signed string.
        headers.put("empty", "");
        Map<String, String> reversed = new LinkedHashMap<>();
        reversed.put("game-cp-id", "9");
        reversed.put("pw", "1080");

        String sign = SignUtils.getSign(headers, "9");
        // The keys are sorted and joined as key=value with "&", then "&key=" and the key are
        // appended: "game-cp-id=9&pw=1080&key=9" is hashed and upper-cased.
        assertEquals(MD5Util.getMD5String("game-cp-id=9&pw=1080&key=9").toUpperCase(), sign);
        // The map's insertion order does not change the sign.
        assertEquals(sign, SignUtils.getSign(reversed, "9"));
        assertNotEquals(sign, SignUtils.getSign(headers, "10"));
    }

    @Test
    public void vivoSignIsKeyedWithTheAppKey() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cpOrderNumber", "A1");
        params.put("orderAmount", "100");

        String sign = VivoSignUtils.getVivoSign(params, "appkey");
        // Vivo signing follows the same scheme, keyed with the app key.
        assertEquals(MD5Util.getMD5String("cpOrderNumber=A1&orderAmount=100&key=appkey").toUpperCase(), sign);
        assertNotEquals(sign, VivoSignUtils.getVivoSign(params, "other"));
    }

    @Test
    public void desTakesAKeyLongerThanEightBytesAsItsFirstEight() throws Exception {
        String sealed = DESUtils.encode("12345678", "VIP888");
        // Bytes after the eighth do not change the output, and the long key decodes the sealed
        // value back.
        assertEquals(sealed, DESUtils.encode("12345678abc", "VIP888"));
        assertEquals("VIP888", DESUtils.decodeValue("12345678abc", sealed));
    }
}
