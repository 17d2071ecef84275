package com.dalnezo.pay;

/**
 * Pay input of the deprecated pay(PayInfo, PayCallbackListener). The game fills it through the
 * constructor or the setters.
 */
public class PayInfo {
    private String tradeNum;
    private String extInfo;
    private int amount;
    private String productName;
    private String productDesc;

    public PayInfo() {
    }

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

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
