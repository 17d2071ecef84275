/*
 * Writes each order that the vivo union SDK reports as missed to OrderStore, with its transaction
 * number and the fixed status 2. A null or empty list does nothing.
 */
package com.dalnezo.sdk.api;

import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.dalnezo.sdk.core.OrderStore;

import java.util.Iterator;
import java.util.List;

final class MissOrderHandler implements MissOrderEventHandler {
    MissOrderHandler() {
    }
    @Override
    public void process(List orders) {
        if (orders != null && orders.size() > 0) {
            Iterator iterator = orders.iterator();
            while (iterator.hasNext()) {
                OrderResultInfo info = (OrderResultInfo) iterator.next();
                try {
                    // An entry missing either number is skipped, and an exception on one entry is
                    // ignored so the loop goes on to the rest.
                    if (!TextUtils.isEmpty(info.getCpOrderNumber()) && !TextUtils.isEmpty(info.getTransNo())) {
                        OrderStore.getInstance().updateOrder(info.getCpOrderNumber(), info.getTransNo(), 2);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
