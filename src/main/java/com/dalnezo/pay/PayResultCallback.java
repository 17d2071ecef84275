/*
 * Adapts the vivo pay result for the PayInfo path to a PayCallbackListener and does not touch
 * OrderStore. It builds one result object, then routes code 0 to onSuccess. Codes -1 and -100 and
 * every other code go to onFailure, with a message chosen by the code.
 */
package com.dalnezo.pay;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.api.VivoUnionHelper;

class PayResultCallback implements VivoPayCallback {
	final PayApiImpl payApi;
	final PayCallbackListener listener;

	PayResultCallback(PayApiImpl payApi, PayCallbackListener listener) {
		this.payApi = payApi;
		this.listener = listener;
	}

	@Override
	public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
		LogUtil.i("Pay", "onVivoPayResult: " + orderResultInfo.getTransNo());
		// payApi.tradeNum is whichever PayInfo request was built last, so it can differ from this
		// payment's order number if another payment started in between.
		LogUtil.i("Pay", "CpOrderNumber: " + payApi.tradeNum + " i = " + i);
		// Built before the branch, so every outcome receives the same openId, order number and
		// transNo.
		PayOrderResultInfo payOrderResultInfo = new PayOrderResultInfo(VivoUnionHelper.openId, orderResultInfo.getCpOrderNumber(), orderResultInfo.getTransNo());
		if (i == 0) {
			LogUtil.i("Pay", "支付成功");
			LogUtil.i("Pay", "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
			listener.onSuccess("支付成功", payOrderResultInfo);
		} else if (i == -1) {
			LogUtil.i("Pay", "取消支付");
			listener.onFailure(i, "取消支付", payOrderResultInfo);
		} else if (i == -100) {
			LogUtil.i("Pay", "未知状态，请查询订单");
			listener.onFailure(i, "未知状态，请查询订单", payOrderResultInfo);
		} else {
			LogUtil.i("Pay", "支付失败");
			listener.onFailure(i, "支付失败", payOrderResultInfo);
		}
	}
}
