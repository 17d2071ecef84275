/*
 * Turns a PayOrderRequest into a signed VivoPayInfo for VivoUnionHelper.pay. createSign collects
 * six fields, taking the app id from SettingSp, and signs them with the stored app key.
 * createPayInfo calls it and copies the same values into the builder.
 */
package com.dalnezo.sdk.api;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.common.utils.VivoSignUtils;

import java.util.HashMap;

/**
 * vivo 支付助手类
 */

public class VivoPayHelper {

    public static String createSign(PayOrderRequest info) {
        HashMap<String, String> params = new HashMap<>();
        // Missing settings fall back to the default given here instead of throwing.
        params.put("appId", SettingSp.getInstance().getStringValue("vivo_app_id", ""));
        params.put("cpOrderNumber", info.getCpOrderNumber());
        params.put("notifyUrl", info.getNotifyUrl());
        params.put("orderAmount", info.getOrderAmount());
        params.put("productDesc", info.getProductDesc());
        params.put("productName", info.getProductName());
        // Only the keys put into this map are passed to the signer, so a field added to the
        // builder but not here is not covered by the signature.
        return VivoSignUtils.getVivoSign(params, SettingSp.getInstance().getStringValue("vivo_app_key", ""));
    }

    public static VivoPayInfo createPayInfo(String extInfo, PayOrderRequest orderInfo) {
        String vivoSign = VivoPayHelper.createSign(orderInfo);
        // The builder repeats the signed values, so changing a field on one side without the other
        // gives a signature that no longer matches the order.
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(SettingSp.getInstance().getStringValue("vivo_app_id", ""))
                .setCpOrderNo(orderInfo.getCpOrderNumber())
                .setNotifyUrl(orderInfo.getNotifyUrl())
                .setOrderAmount(orderInfo.getOrderAmount())
                .setProductDesc(orderInfo.getProductDesc())
                .setProductName(orderInfo.getProductName())
                .setVivoSignature(vivoSign)
                .build();
        return vivoPayInfo;
    }
}
