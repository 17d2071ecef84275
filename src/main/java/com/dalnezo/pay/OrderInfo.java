package com.dalnezo.pay;

/**
 * A game order, as the game passes it to pay and as OrderStore keeps it. status: 0 new, 1 paid,
 * 2 reported as missed by vivo.
 */
public class OrderInfo {
    private String cpOrderId;
    private String productName;
    private String productCode;
    private int productCount;
    private int price;
    private String cpExtra;
    private String transNo;
    private int isReOrder;
    private int status;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCpExtra() {
        return cpExtra;
    }

    public void setCpExtra(String cpExtra) {
        this.cpExtra = cpExtra;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public int getIsReOrder() {
        return isReOrder;
    }

    public void setIsReOrder(int isReOrder) {
        this.isReOrder = isReOrder;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
