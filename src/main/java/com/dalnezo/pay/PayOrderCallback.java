/*
 * Receives the vivo pay result for the OrderInfo path and maps the result code onto the stored
 * order and the caller's PayCallback. Code 0 saves the transNo with status 1 and calls success.
 * Code -1 deletes the stored order. -100 and every other code keep the order with its transNo at
 * status 0 and call fail with the code. Store exceptions are only logged, so the callback is
 * always reached.
 */
package com.dalnezo.pay;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.sdk.core.OrderStore;

class PayOrderCallback implements VivoPayCallback {

	final PayApiImpl payApi;
	final String cpOrderId;
	final PayCallback callback;

	PayOrderCallback(PayApiImpl payApi, String cpOrderId, PayCallback callback) {
		this.payApi = payApi;
		this.cpOrderId = cpOrderId;
		this.callback = callback;
	}

	@Override
	public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
		// The transNo is saved even on failure or unknown status, so onPaySendOk can later report
		// it from the stored order.
		String transNo = orderResultInfo.getTransNo();
		LogUtil.i("Pay", "onVivoPayResult: " + transNo);
		if (i == 0) {
			LogUtil.i("Pay", "支付成功");
			LogUtil.i("Pay", "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
			try {
				OrderStore.getInstance().updateOrder(cpOrderId, transNo, 1);
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
			callback.success();
		} else if (i == -1) {
			LogUtil.i("Pay", "取消支付");
			try {
				OrderStore.getInstance().deleteOrder(cpOrderId);
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
			callback.fail(i, "取消支付");
		} else if (i == -100) {
			LogUtil.i("Pay", "未知状态，请查询订单");
			try {
				// An unknown result keeps the order at status 0 with the transNo rather than
				// deleting it, so it can still be looked up by cpOrderId.
				OrderStore.getInstance().updateOrder(cpOrderId, transNo, 0);
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
			callback.fail(i, "未知状态，请查询订单");
		} else {
			LogUtil.i("Pay", "支付失败");
			try {
				OrderStore.getInstance().updateOrder(cpOrderId, transNo, 0);
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
			callback.fail(i, "支付失败");
		}
	}
}
