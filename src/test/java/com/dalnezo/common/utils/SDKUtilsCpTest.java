/*
 * Checks the lookup of a game cp name in SDKUtils: the configured name and "XXF" both give
 * Config.UnionParam.CP_ID, while other names and null give an empty string. Also checks that the
 * contact and agreement getters return their stored strings exactly as written, without decoding
 * them.
 */
package com.dalnezo.common.utils;

import static org.junit.Assert.assertEquals;

import com.dalnezo.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SDKUtilsCpTest {

    @Test
    public void cpNameGivesItsCpId() {
        assertEquals(Config.UnionParam.CP_ID, SDKUtils.getGameCpId(Config.UnionParam.GAME_CP));
        assertEquals(Config.UnionParam.CP_ID, SDKUtils.getGameCpId("XXF"));
        // The lookup is case-sensitive: lower-case "xxf" does not match.
        assertEquals("", SDKUtils.getGameCpId("xxf"));
        assertEquals("", SDKUtils.getGameCpId(null));
    }

    @Test
    public void hiddenStringsAreReturnedAsWritten() {
        // The getters return these strings exactly as stored.
        assertEquals("NTQ1MjU0NzgyQHFxLmNvbQ==", SDKUtils.getContactUs("XXF"));
        assertEquals("aHR0cDovL3d3dy5peHhmeXguY29tL2xlZ2FsL1VzZXJBZ3JlZW1lbnQuaHRtbA==",
                SDKUtils.getAgreementUrl("XXF"));
    }
}
