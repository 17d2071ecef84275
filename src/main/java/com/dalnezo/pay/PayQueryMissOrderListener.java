package com.dalnezo.pay;

/**
 * Called once for each order that vivo reported as paid but not completed.
 */
public interface PayQueryMissOrderListener {

    void missOrder(OrderInfo orderInfo);
}
