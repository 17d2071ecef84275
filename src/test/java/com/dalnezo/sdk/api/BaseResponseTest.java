package com.dalnezo.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseResponseTest {

    @Test
    public void readsTheEnvelopeAndDefaultsMissingKeys() {
        BaseResponse full = BaseResponse.createAPIResult("{\"code\":200,\"message\":\"ok\",\"data\":{\"a\":1}}");
        assertEquals(200, full.getCode());
        assertEquals("ok", full.getMessage());
        assertEquals("{\"a\":1}", full.getData());

        BaseResponse empty = BaseResponse.createAPIResult("{}");
        assertEquals(0, empty.getCode());
        assertEquals("", empty.getMessage());
        assertEquals("", empty.getData());
    }

    @Test
    public void badJsonGivesNoResult() {
        assertNull(BaseResponse.createAPIResult("not json"));
    }
}
