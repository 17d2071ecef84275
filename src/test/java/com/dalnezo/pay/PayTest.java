/*
 * Checks paying through YmBridgeApi on an open game screen. pay stores the order in OrderStore
 * with status 0 before VivoUnionSDK answers. The result queued with setNextPayResult then decides
 * the outcome: with none queued the pay is cancelled (-1) and the order deleted, 0 marks the order
 * paid with its transNo, and other codes keep it unpaid. paySendOk and reportOrderComplete report
 * transNos back to Vivo, and a later start hands over the missed orders that match stored ones.
 */
package com.dalnezo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.core.OrderStore;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game pays through YmBridgeApi once its screen is open (GameApplication enables pay). */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Results from both callback styles, in order of arrival.
     */
    private final List<String> results = new ArrayList<>();
    private final YmBridgeApi api = YmBridgeApi.getInstance();
    private OrderStore store;

    /**
     * Records success, or the failure as "code msg".
     */
    private final PayCallback callback = new PayCallback() {
        @Override
        public void success() {
            results.add("success");
        }

        @Override
        public void fail(int code, String msg) {
            results.add(code + " " + msg);
        }
    };

    /**
     * The older listener style; its entries also carry the order number and transNo as "cp/trans".
     */
    private final PayCallbackListener listener = new PayCallbackListener() {
        @Override
        public void onSuccess(String msg, PayOrderResultInfo info) {
            results.add(msg + " " + info.getCpOrderNumber() + "/" + info.getTransNo());
        }

        @Override
        public void onFailure(int code, String msg, PayOrderResultInfo info) {
            results.add(code + " " + msg + " " + info.getCpOrderNumber() + "/" + info.getTransNo());
        }
    };

    @Before
    public void openGame() {
        GameScreen.open();
        // OrderStore keeps its context in a static from the first app; point it at this test's app.
        store = new OrderStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void payStoresTheOrderThenAnswersUnpaidOrPaid() throws Exception {
        api.pay(order("A1"), callback);
        // The order is stored as unpaid before the SDK has answered.
        assertEquals(0, store.findOrderByCpOrderId("A1").getStatus());
        GameScreen.idle();
        // With no result queued, the pay is cancelled with -1, and the stored order is removed.
        assertEquals(Collections.singletonList("-1 取消支付"), results);
        assertNull(store.findOrderByCpOrderId("A1"));

        VivoUnionSDK.setNextPayResult(0, "T1");
        api.pay(order("A1"), callback);
        GameScreen.idle();
        assertEquals("success", results.get(1));
        assertEquals("A1", VivoUnionSDK.getLastPayInfo().getCpOrderNo());
        // The price of 600 is passed to Vivo as the string "600".
        assertEquals("600", VivoUnionSDK.getLastPayInfo().getOrderAmount());
        OrderInfo paid = store.findOrderByCpOrderId("A1");
        // Result 0 marks the order paid and keeps the transNo it returned.
        assertEquals(1, paid.getStatus());
        assertEquals("T1", paid.getTransNo());
    }

    @Test
    public void deprecatedPayAnswersTheListenerWithTheOrderNumbers() {
        api.pay(new PayInfo("B1", "ext", 600, "钻石", "600钻石"), listener);
        GameScreen.idle();
        VivoUnionSDK.setNextPayResult(0, "T5");
        api.pay(new PayInfo("B1", "ext", 600, "钻石", "600钻石"), listener);
        GameScreen.idle();
        // The cancelled pay has no transNo, so its entry ends in an empty field after the slash.
        assertEquals(Arrays.asList("-1 取消支付 B1/", "支付成功 B1/T5"), results);
    }

    @Test
    public void unknownAndFailedResultsKeepTheOrderUnpaidWithItsTransNo() throws Exception {
        VivoUnionSDK.setNextPayResult(-100, "T2");
        api.pay(order("A2"), callback);
        VivoUnionSDK.setNextPayResult(6, "T3");
        api.pay(order("A3"), callback);
        GameScreen.idle();
        assertEquals(Arrays.asList("-100 未知状态，请查询订单", "6 支付失败"), results);
        assertEquals("T2", store.findOrderByCpOrderId("A2").getTransNo());
        assertEquals("T3", store.findOrderByCpOrderId("A3").getTransNo());
        // Results -100 and 6 both keep their orders unpaid, each with its transNo stored.
        assertEquals(2, store.findOrdersByStatus(0).size());
    }

    @Test
    public void payWithoutAnOrderIdOrWithPayDisabledFailsWith500() {
        api.pay(order(""), callback);
        SettingSp.getInstance().setBooleanValue("is_enable_pay", false);
        api.pay(order("A1"), callback);
        api.pay(new PayInfo("B1", "", 1, "钻石", "钻石"), listener);
        GameScreen.idle();
        // The empty order number and the disabled pay switch both fail with 500 through the
        // callback.
        assertEquals(Arrays.asList("500 Order No. cannot be empty", "500 未启用支付功能"), results);
        // The disabled pay also shows this message as a toast.
        assertEquals("未启用支付功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paySendOkAndReportOrderCompleteCompleteTheOrderWithVivo() throws Exception {
        VivoUnionSDK.setNextPayResult(0, "T7");
        api.pay(order("A7"), callback);
        GameScreen.idle();
        api.paySendOk("A7");
        // paySendOk reports the order's transNo, T7, to Vivo and deletes the stored order.
        assertEquals(Collections.singletonList("T7"), VivoUnionSDK.getLastReportedOrders());
        assertNull(store.findOrderByCpOrderId("A7"));

        // reportOrderComplete reports the transNo it is given directly, with no stored order.
        api.reportOrderComplete("p1", "T8", true);
        assertEquals(Collections.singletonList("T8"), VivoUnionSDK.getLastReportedOrders());
    }

    @Test
    public void theGameScreensStartHandsOverTheOrdersVivoReportedMissed() throws Exception {
        // A later start: consent is stored, so the Application registers the missed-order handler.
        SettingSp.getInstance().setBooleanValue("privacy_policy_agree", true);
        // Runs the Application start again, now with consent stored, so the missed-order handler
        // is registered.
        RuntimeEnvironment.getApplication().onCreate();
        VivoUnionSDK.setNextPayResult(-100, "");
        api.pay(order("A9"), callback);
        VivoUnionSDK.setNextPayResult(-100, "");
        api.pay(order("A10"), callback);
        // A9 and A10 stay stored as unpaid with no transNo.
        GameScreen.idle();
        VivoUnionSDK.queueMissOrder(new OrderResultInfo("A9", "T9"));
        VivoUnionSDK.queueMissOrder(new OrderResultInfo("A10", ""));
        // A9 matches a stored order and has a transNo; A10 has an empty transNo; X1 matches no
        // stored order. Only A9 is handed over.
        VivoUnionSDK.queueMissOrder(new OrderResultInfo("X1", "T0"));
        GameScreen.open();

        List<OrderInfo> missed = new ArrayList<>();
        api.queryMissOrder(missed::add);
        assertEquals(1, missed.size());
        assertEquals("A9", missed.get(0).getCpOrderId());
        assertEquals("T9", missed.get(0).getTransNo());
        // A10 is the only order still unpaid.
        assertEquals(1, store.findOrdersByStatus(0).size());
        api.paySendOk("A9");
        assertEquals(Collections.singletonList("T9"), VivoUnionSDK.getLastReportedOrders());
        assertNull(store.findOrderByCpOrderId("A9"));
    }

    /**
     * Builds an order for one product at price 600.
     */
    private static OrderInfo order(String id) {
        OrderInfo o = new OrderInfo();
        o.setCpOrderId(id);
        o.setProductName("充值100钻石");
        o.setProductCode("p1");
        o.setProductCount(1);
        o.setPrice(600);
        return o;
    }
}
