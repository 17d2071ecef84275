package com.dalnezo.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalnezo.pay.OrderInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderStoreTest {

    /** OrderStore over DBHelper: an unknown id reads as null (so pay inserts), rows change by cpOrderId. */
    @Test
    public void ordersAreStoredFoundUpdatedAndDeletedByCpOrderId() throws Exception {
        OrderStore store = new OrderStore(RuntimeEnvironment.getApplication());
        assertNull(store.findOrderByCpOrderId("A1"));

        store.insertOrder(order("A1", 600));
        store.insertOrder(order("A2", 100));
        OrderInfo a1 = store.findOrderByCpOrderId("A1");
        assertEquals("钻石A1", a1.getProductName());
        assertEquals(600, a1.getPrice());
        assertEquals("", a1.getTransNo());
        assertEquals(0, a1.getStatus());

        store.updateOrder("A1", "T1", 2);
        List<OrderInfo> missed = store.findOrdersByStatus(2);
        assertEquals(1, missed.size());
        assertEquals("A1", missed.get(0).getCpOrderId());
        assertEquals("T1", missed.get(0).getTransNo());
        assertEquals(1, store.findOrdersByStatus(0).size());

        store.deleteOrder("A1");
        assertNull(store.findOrderByCpOrderId("A1"));
        assertTrue(store.findOrdersByStatus(2).isEmpty());
    }

    private static OrderInfo order(String id, int price) {
        OrderInfo o = new OrderInfo();
        o.setCpOrderId(id);
        o.setProductName("钻石" + id);
        o.setProductCode("p1");
        o.setProductCount(1);
        o.setPrice(price);
        o.setCpExtra("extra");
        return o;
    }
}
