/*
 * Value object for one pay order: the constructor stores all seven arguments as given, without
 * checks, and the getters return them unchanged.
 */
package com.dalnezo.sdk.api;

/**
 * One pay order as VivoPayHelper signs and sends it. The amount is a string, as the pay info
 * takes it.
 */
public class PayOrderRequest {

    private String cpOrderNumber;
    private String extInfo;
    private String notifyUrl;
    /**
     * Kept as text, so callers pass the amount already formatted; no parsing or range check
     * happens in this class.
     */
    private String orderAmount;
    private String productName;
    private String productDesc;
    /**
     * The role fields from PayExtraParams; may be null, since the constructor does not check it.
     */
    private PayExtraParams extraParams;

    public PayOrderRequest(String cpOrderNumber, String extInfo, String notifyUrl, String orderAmount,
                           String productName, String productDesc, PayExtraParams extraParams) {
        this.cpOrderNumber = cpOrderNumber;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
        this.extraParams = extraParams;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
