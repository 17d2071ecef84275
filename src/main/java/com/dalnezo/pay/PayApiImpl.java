/*
 * Implements both payment paths on top of the vivo union helpers, and both are blocked unless the
 * "is_enable_pay" setting is true. The PayInfo path builds a request and reports the result
 * through PayResultCallback without storing anything. The OrderInfo path first persists the order
 * in OrderStore, keyed by cpOrderId, and PayOrderCallback then updates or deletes that row from
 * the result. onPaySendOk later reports the stored transaction as complete and deletes the row,
 * and onQueryMissOrder passes stored orders with status 2 to a listener, subject to a 60-second
 * gate. tradeNum and amount are overwritten by every request build.
 */
package com.dalnezo.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalnezo.common.utils.GsonUtils;
import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.api.PayExtraParams;
import com.dalnezo.sdk.api.PayOrderRequest;
import com.dalnezo.sdk.api.VivoPayHelper;
import com.dalnezo.sdk.api.VivoUnionHelper;
import com.dalnezo.sdk.core.OrderStore;

import java.util.ArrayList;
import java.util.List;

public class PayApiImpl implements PayApi {

	/**
	 * Package-private so PayResultCallback can log it. It holds whichever PayInfo request was
	 * built last, so a second payment overwrites it.
	 */
	String tradeNum;
	private String amount;

	public PayApiImpl() {
	}

	@Override
	public void onPay(Activity activity, PayInfo info, PayCallbackListener callbackListener) {
		// The setting defaults to false, so payment stays off unless it has been stored as true;
		// this path only shows a toast.
		if (!SettingSp.getInstance().getBooleanValue("is_enable_pay", false)) {
			SDKUtils.showToast(activity, "未启用支付功能");
			return;
		}
		LogUtil.i("Pay", "onPay");

		PayOrderRequest payRequest = buildPayRequest(info);
		VivoUnionHelper.pay(activity, VivoPayHelper.createPayInfo(VivoUnionHelper.openId, payRequest),
				new PayResultCallback(this, callbackListener));
	}

	@Override
	public void onPay(Activity act, OrderInfo orderInfo, PayCallback callback) {

		// Unlike the PayInfo path, a disabled setting is reported to the caller as failure code
		// 500.
		if (!SettingSp.getInstance().getBooleanValue("is_enable_pay", false)) {
			callback.fail(500, "未启用支付功能");
			return;
		}

		// cpOrderId is the key for every later OrderStore lookup, update and delete, so an empty
		// one is rejected before anything is stored.
		if (orderInfo == null || TextUtils.isEmpty(orderInfo.getCpOrderId())) {
			LogUtil.e("Pay", "Order No. cannot be empty");
			callback.fail(500, "Order No. cannot be empty");
			return;
		}

		// Every new attempt starts at status 0; PayOrderCallback sets it to 1 on success.
		orderInfo.setStatus(0);

		OrderInfo oldOrderInfo = null;
		final String cpOrderId = orderInfo.getCpOrderId();
		// Store errors are only logged. A failed lookup leaves oldOrderInfo null, so an insert is
		// still attempted and the payment goes ahead either way.
		try {
			oldOrderInfo = OrderStore.getInstance().findOrderByCpOrderId(cpOrderId);
		} catch (Exception e) {
			LogUtil.e("", e.getMessage());
		}
		// If a row with this cpOrderId already exists, it is kept as it is and the new orderInfo
		// is not written; PayOrderCallback still updates that row by cpOrderId.
		if (oldOrderInfo == null) {
			LogUtil.i("SQLiteManager", "pay-新增订单");
			try {
				OrderStore.getInstance().insertOrder(orderInfo);
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
		}

		VivoUnionHelper.pay(act, VivoPayHelper.createPayInfo(VivoUnionHelper.openId, buildOrderRequest(orderInfo)),
				new PayOrderCallback(this, cpOrderId, callback));
	}

	@Override
	public void onReportOrderComplete(String transNo, boolean isReOrder) {
		// A null or empty transNo reports nothing.
		if (TextUtils.isEmpty(transNo)) {
			return;
		}
		List<String> orderList = new ArrayList<>();
		orderList.add(transNo);
		VivoUnionHelper.reportOrderComplete(orderList, isReOrder);
	}

	@Override
	public void onPaySendOk(Activity activity, String cpOrderId) {
		LogUtil.i("Pay", "PaySendOk Start cpOrderId=" + cpOrderId);
		// A null or empty cpOrderId only produces the start and end log lines.
		if (!TextUtils.isEmpty(cpOrderId)) {

			OrderInfo orderInfo = null;
			try {
				orderInfo = OrderStore.getInstance().findOrderByCpOrderId(cpOrderId);
				LogUtil.i("Pay", GsonUtils.parseBeanToJson(orderInfo));
			} catch (Exception e) {
				LogUtil.e("", e.getMessage());
			}
			if (orderInfo != null) {
				try {
					// Completion is reported only when the stored order has a transNo, which
					// PayOrderCallback records from the pay result; isReOrder is stored as an int,
					// where 1 means true.
					if (!TextUtils.isEmpty(orderInfo.getTransNo())) {
						List<String> list = new ArrayList<>();
						list.add(orderInfo.getTransNo());
						VivoUnionHelper.reportOrderComplete(list, orderInfo.getIsReOrder() == 1);
					}
					// The row is deleted whether or not a transNo was reported. An exception
					// thrown while reporting skips the delete, because both are in the same try
					// block.
					OrderStore.getInstance().deleteOrder(cpOrderId);
				} catch (Exception e) {
					LogUtil.e("", e.getMessage());
				}
			}
		}
		LogUtil.i("Pay", "PaySendOk End cpOrderId=" + cpOrderId);
	}

	@Override
	public void onQueryMissOrder(Context context, PayQueryMissOrderListener listener) {
		LogUtil.i("Pay", "QueryMissOrder Start");
		long queryMissOrderCallTime = SettingSp.getInstance().getLongValue("query_miss_order_call_time");
		// Returns early when the stored call time is positive and no more than 60 whole seconds
		// have passed. For example, 45 s or 60.9 s (integer division gives 60) returns without
		// calling the listener, while 61 s proceeds; a stored value of 0 or less skips the check.
		if (0 < queryMissOrderCallTime && 60 >= (System.currentTimeMillis() - queryMissOrderCallTime) / 1000) {
			LogUtil.e("pay", "QueryMissOrder call time must be greater than 60 seconds");
			return;
		}
		List<OrderInfo> list = null;
		try {
			// A store error leaves list null, and the listener is then simply not called.
			list = OrderStore.getInstance().findOrdersByStatus(2);
		} catch (Exception e) {
			LogUtil.e("", e.getMessage());
		}
		if (list != null) {
			LogUtil.i("pay", "QueryMissOrder Size=" + list.size());
		} else {
			LogUtil.i("pay", "QueryMissOrder Size=null");
		}
		if (list != null && list.size() > 0) {
			for (OrderInfo missOrder : list) {
				LogUtil.i("Pay", "QueryMissOrder cpOrderId=" + missOrder.getCpOrderId() + ", transNo=" + missOrder.getTransNo());
				// Called synchronously, once for each stored order, in the order the store returns
				// them.
				listener.missOrder(missOrder);
			}
		}

		LogUtil.i("Pay", "QueryMissOrder End");
	}

	/**
	 * Also overwrites the tradeNum and amount fields; amount is the String.valueOf form of
	 * info.getAmount().
	 */
	public PayOrderRequest buildPayRequest(PayInfo info) {
		tradeNum = info.getTradeNum();
		String extInfo = info.getExtInfo();
		amount = String.valueOf(info.getAmount());

		String productName = info.getProductName();
		String productDesc = info.getProductDesc();

		String notifyUrl = "https://callback.example/pay/VivoPayCallback.php";
		return new PayOrderRequest(
				tradeNum,
				extInfo,
				notifyUrl,
				amount,
				productName,
				productDesc,
				buildDefaultParams());
	}

	public PayOrderRequest buildOrderRequest(OrderInfo orderInfo) {
		String cpOrderId = orderInfo.getCpOrderId();
		String cpExtra = orderInfo.getCpExtra();
		// Also overwrites the shared amount field with this order's price.
		amount = String.valueOf(orderInfo.getPrice());

		String productName = orderInfo.getProductName();
		String productDesc = orderInfo.getProductName();

		String notifyUrl = "https://callback.example/pay/VivoPayCallback.php";
		return new PayOrderRequest(cpOrderId, cpExtra, notifyUrl, amount, productName, productDesc, buildDefaultParams());
	}

	/**
	 * Every request from either build method gets these same fixed extra parameters.
	 */
	public PayExtraParams buildDefaultParams() {
		return new PayExtraParams("0", "0", "0", "无", "无", "无", "无");
	}
}
