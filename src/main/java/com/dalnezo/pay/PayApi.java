/*
 * Declares the payment entry points: two ways to start a payment, reporting a completed
 * transaction, finishing a stored order by its order id, and passing stored orders to a listener.
 */
package com.dalnezo.pay;

import android.app.Activity;
import android.content.Context;

public interface PayApi {
	void onPay(Activity activity, PayInfo payInfo, PayCallbackListener callbackListener);

	void onPay(Activity act, OrderInfo orderInfo, PayCallback callback);

	void onReportOrderComplete(String transNo, boolean isReOrder);

	void onPaySendOk(Activity activity, String cpOrderId);

	void onQueryMissOrder(Context context, PayQueryMissOrderListener missOrderListener);

}
