package com.dalnezo.pay;

/**
 * Pay input of the deprecated pay(PayInfo, PayCallbackListener), filled by the game.
 */
public class PayInfo {
    private String tradeNum;
    private String extInfo;
    private int amount;
    private String productName;
    private String productDesc;

    public PayInfo(String tradeNum, String extInfo, int amount, String productName, String productDesc) {
        this.tradeNum = tradeNum;
        this.extInfo = extInfo;
        this.amount = amount;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public int getAmount() {
        return amount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
