/*
 * Plain data holder for the user id, the caller's order number and the transaction number, passed
 * to PayCallbackListener. The shorter constructors leave the fields they skip as null.
 */
package com.dalnezo.pay;

public class PayOrderResultInfo {
    /**
     * PayResultCallback fills this from VivoUnionHelper.openId.
     */
    private String uid;
    private String cpOrderNumber;
    /**
     * Transaction number from the pay result; it may be null when a shorter constructor is used.
     */
    private String transNo;

    public PayOrderResultInfo() {
    }

    public PayOrderResultInfo(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public PayOrderResultInfo(String cpOrderNumber, String transNo) {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public PayOrderResultInfo(String uid, String cpOrderNumber, String transNo) {
        this.uid = uid;
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public void setCpOrderNumber(String cpOrderNumber) {
        this.cpOrderNumber = cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
}
