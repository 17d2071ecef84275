/*
 * Covers the gift-code flows through YmBridgeApi and VivoAdApi. Checking posts the code to the
 * check endpoint, and reporting it as sent marks it used on the backend. An exchange first queries
 * the code and only then posts the exchange request. Answers arrive asynchronously, so both
 * listener classes append formatted strings to results and the tests wait on its size. Empty codes
 * are refused at once, without a request.
 */
package com.dalnezo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.api.YmCheckGiftCodeListener;
import com.dalnezo.unitybridge.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Gift codes the game hands out: checked by the backend, reported as sent, and exchanged for a
 * gift. The app and the game screen start as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest {
    private static final String CHECK = "/adview-api/channel/vivo/checkGiftCode";
    private static final String EXCHANGE = "/adview-api/giftExchange/exchange";
    private static final String QUERY = "/adview-api/giftExchange/queryExchangeCode/";
    private static final String REPORT = "/adview-api/channel/vivo/reportGiftCodeStatus";
    /**
     * A success envelope whose data is not JSON; it makes the response parsing fail after the HTTP
     * call has succeeded.
     */
    private static final String NOT_JSON = "{\"code\":200,\"message\":\"success\",\"data\":\"oops\"}";
    /**
     * Both listener classes write here; JUnit makes a new test instance for each test, so every
     * test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();
    private UnityPlayerActivity game;

    @Before
    public void startGame() {
        LocalBackend.reset();
        game = GameScreen.open();
    }

    @Test
    public void giftCodeIsCheckedThenMarkedSent() {
        // An empty code is refused at once with a toast, and no request is sent.
        YmBridgeApi.getInstance().checkGiftCode("");
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, LocalBackend.count(CHECK));

        YmBridgeApi.getInstance().checkGiftCode("VIP888");
        GameScreen.await(() -> LocalBackend.count(CHECK) == 1);
        // The check request body is a JSON object holding only the code.
        assertEquals("{\"giftCode\":\"VIP888\"}", LocalBackend.lastBody(CHECK));
        // Checking a code does not use it up; only the sent report below does.
        assertFalse(LocalBackend.isCodeUsed("VIP888"));

        YmBridgeApi.getInstance().onGiftCodeSendSuccessed("VIP888");
        GameScreen.await(() -> LocalBackend.isCodeUsed("VIP888"));

        // Once sent, the backend rejects the code, and a second report fails.
        new VivoAdApi().onCheckGiftCode(game, "VIP888", new Recorder());
        new VivoAdApi().onReportGiftCodeSendSuccessed(game, "VIP888", new Recorder());
        GameScreen.await(() -> results.size() == 2);
        assertTrue(results.toString(), results.contains("failed:") && results.contains("failed:状态码状态更新失败"));
    }

    @Test
    public void giftIsExchangedOncePerDevice() {
        YmBridgeApi.getInstance().giftExchange("VIP888", new Exchange());
        GameScreen.await(() -> results.size() == 1);
        // Success reports the code type, the code and the gift name.
        assertEquals("success:1,VIP888,新手礼包", results.get(0));
        assertTrue(LocalBackend.isCodeUsed("VIP888"));

        YmBridgeApi.getInstance().giftExchange("VIP888", new Exchange());
        GameScreen.await(() -> results.size() == 2);
        assertEquals("failed:1003,已经兑换过了！", results.get(1));
        // The second attempt is refused without a second exchange request reaching the backend.
        assertEquals(1, LocalBackend.count(EXCHANGE));
    }

    @Test
    public void usedUnknownAndEmptyCodesAreRefused() {
        YmBridgeApi.getInstance().giftExchange("", new Exchange());
        // Empty input fails at once, so no wait is needed before asserting.
        assertEquals("[failed:1003,请填写兑换码！]", results.toString());

        YmBridgeApi.getInstance().giftExchange("USED001", new Exchange());
        GameScreen.await(() -> results.size() == 2);
        YmBridgeApi.getInstance().giftExchange("NOPE", new Exchange());
        GameScreen.await(() -> results.size() == 3);
        assertEquals("[failed:1003,请填写兑换码！, failed:1004,兑换码已被使用, failed:1001,兑换码不存在]", results.toString());
        // The unknown code stops at the query; the used one is refused by the exchange.
        assertEquals(1, LocalBackend.count(EXCHANGE));
    }

    @Test
    public void theIdKeptInTheGuidFileIsSentOnceTheSettingsAreCleared() throws Exception {
        // getUid is called while external storage is reported mounted; the test name says the id
        // is kept in a guid file there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String uid = SDKUtils.getUid(game);
        // Clears the id kept in the settings, so the id sent has to come from the guid file.
        SettingSp.getInstance().setStringValue("user_unique_id", "");
        YmBridgeApi.getInstance().giftExchange("VIP888", new Exchange());
        GameScreen.await(() -> results.size() == 1);
        assertEquals(uid, new JSONObject(LocalBackend.lastBody(EXCHANGE)).getString("userId"));
    }

    @Test
    public void checkAndSentReportAnswersThatAreNotJsonFail() {
        // answerNext replaces only the next answer on that path, so later requests get the usual
        // answers again.
        LocalBackend.answerNext(CHECK, 200, NOT_JSON);
        new VivoAdApi().onCheckGiftCode(game, "VIP888", new Recorder());
        GameScreen.await(() -> results.size() == 1);
        LocalBackend.answerNext(REPORT, 200, NOT_JSON);
        new VivoAdApi().onReportGiftCodeSendSuccessed(game, "VIP888", new Recorder());
        GameScreen.await(() -> results.size() == 2);
        // Answers that are not JSON fail with the same messages as the backend rejections in the
        // first test.
        assertEquals("[failed:, failed:状态码状态更新失败]", results.toString());
    }

    @Test
    public void queryAnswersWithAnErrorCodeAndExchangeAnswersThatAreNotJsonFail() {
        // A query answer with code 500 ends the exchange before the exchange request is made, so
        // the exchange count stays 0.
        LocalBackend.answerNext(QUERY, 200, "{\"code\":500,\"message\":\"error\",\"data\":\"\"}");
        YmBridgeApi.getInstance().giftExchange("VIP888", new Exchange());
        GameScreen.await(() -> results.size() == 1);
        assertEquals(0, LocalBackend.count(EXCHANGE));
        LocalBackend.answerNext(EXCHANGE, 200, NOT_JSON);
        YmBridgeApi.getInstance().giftExchange("VIP888", new Exchange());
        GameScreen.await(() -> results.size() == 2);
        // A failed query gives the code 1003 with its own message, and an exchange answer that is
        // not JSON gives 1003 with an empty message.
        assertEquals("[failed:1003,兑换失败, failed:1003,]", results.toString());
    }

    /**
     * Formats a success as "success:type,code,name" and a failure as "failed:code,message".
     */
    private class Exchange implements GiftExchangeListener {
        @Override
        public void onSuccess(int exchangeCodeType, String giftCode, String giftName) {
            results.add("success:" + exchangeCodeType + "," + giftCode + "," + giftName);
        }

        @Override
        public void onFailed(int code, String message) {
            results.add("failed:" + code + "," + message);
        }
    }

    /**
     * Formats the check and report results; a failure keeps its message after "failed:".
     */
    private class Recorder implements YmCheckGiftCodeListener {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFailed(String msg) {
            results.add("failed:" + msg);
        }
    }
}
