/*
 * Persists game purchase orders in the game_order_record table, keyed by the CP-side order id.
 * init creates a singleton whose constructor stores the context in a static field. Each method
 * opens its own DBHelper connection, runs one insert, query, update or delete, and then closes it.
 * A new order is inserted with an empty transNo and status 0; updateOrder later fills in transNo
 * and status, findOrdersByStatus selects by that status, and deleteOrder removes rows by
 * cpOrderId.
 */
package com.dalnezo.sdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dalnezo.common.utils.DBHelper;
import com.dalnezo.pay.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单流水存储类
 */
public class OrderStore {
	private static OrderStore instance;
	/**
	 * Static, so it is shared by every OrderStore; whichever instance was built last decides the
	 * context all of them use.
	 */
	private static Context context;
	
	/**
	 * Returns null until init has run.
	 */
	public static OrderStore getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		if(instance == null) {
			synchronized(OrderStore.class) {
				if(instance == null) {
					instance = new OrderStore(context);
				}
			}
		}
	}
	
	/**
	 * Public, so code can build extra instances; each one overwrites the shared static context.
	 */
	public OrderStore(Context context) {
		OrderStore.context = context;
	}
	
	/**
	 * 将订单保存至数据库
	 */
	public void insertOrder(OrderInfo orderInfo) throws Exception {
		// A fresh helper is opened per call and closed at the end, so no connection is held
		// between calls.
		DBHelper db = new DBHelper(context);
		db.open();
		try {
			ContentValues cv = new ContentValues();
			cv.put("cpOrderId", orderInfo.getCpOrderId());
			cv.put("productName", orderInfo.getProductName());
			cv.put("productCode", orderInfo.getProductCode());
			cv.put("productCount", orderInfo.getProductCount());
			cv.put("price", orderInfo.getPrice());
			cv.put("cpExtra", orderInfo.getCpExtra());
			// Defaults for a new order: no transaction number yet, not a reorder, and status 0
			// until updateOrder changes it.
			cv.put("transNo", "");
			cv.put("isReOrder", 0);
			cv.put("status", 0);
			db.insert("game_order_record", cv);
		} catch (Exception e) {
		}
		// Errors from building or inserting the row are dropped, and the connection is then
		// closed; the caller sees no exception for them.
		db.closeConnection();
	}
	
	/**
	 * 根据CP方订单号查找订单
	 */
	public OrderInfo findOrderByCpOrderId(String cpOrderId) throws Exception {
		final String tableName = "game_order_record";
		OrderInfo orderInfo = new OrderInfo();
		DBHelper db = new DBHelper(context);
		db.open();
		Cursor cur = db.findOne(false, tableName, 
				new String[] { "id", "cpOrderId", "productName", "productCode", "productCount", 
						"price", "cpExtra", "transNo", "isReOrder","status" }, 
				"cpOrderId=?", new String[] { cpOrderId }, 
				null, null, null, null);
		// A null cursor skips this block, so the method returns an empty OrderInfo rather than
		// null; a failed column read returns null instead, so callers must handle both results.
		if (cur != null) {
			try{
				String orderId = cur.getString(cur.getColumnIndexOrThrow("cpOrderId"));
				String productName = cur.getString(cur.getColumnIndexOrThrow("productName"));
				String productCode = cur.getString(cur.getColumnIndexOrThrow("productCode"));
				int productCount = cur.getInt(cur.getColumnIndexOrThrow("productCount"));
				int price = cur.getInt(cur.getColumnIndexOrThrow("price"));
				String cpExtra = cur.getString(cur.getColumnIndexOrThrow("cpExtra"));
				String transNo = cur.getString(cur.getColumnIndexOrThrow("transNo"));
				int isReOrder = cur.getInt(cur.getColumnIndexOrThrow("isReOrder"));	
				int status = cur.getInt(cur.getColumnIndexOrThrow("status"));
				
                orderInfo.setCpOrderId(orderId);
                orderInfo.setProductName(productName);
                orderInfo.setProductCode(productCode);
                orderInfo.setProductCount(productCount);
                orderInfo.setPrice(price);
                orderInfo.setCpExtra(cpExtra);                
                orderInfo.setTransNo(transNo);
                orderInfo.setIsReOrder(isReOrder);
                orderInfo.setStatus(status);
			} catch (Exception e) {
				return null;
			}			
		}
		db.closeConnection();
		
		return orderInfo;
	}
	
	/**
	 * 根据订单状态查找订单，返回满足条件的结果集
	 */
	public List<OrderInfo> findOrdersByStatus(int status) throws Exception {
		final String tableName = "game_order_record";
		List<OrderInfo> orderInfoList = new ArrayList<OrderInfo>();
		DBHelper db = new DBHelper(context);
		db.open();
		Cursor cur = db.findList(false, tableName, 
				new String[] { "id", "cpOrderId", "productName", "productCode", "productCount", 
						"price", "cpExtra", "transNo", "isReOrder","status" }, 
				"status=?", new String[] { String.valueOf(status) }, 
				null, null, null, null);
		// Walks every matching row; a row that fails to read is skipped and the rest still load,
		// so an empty list means no matching or readable rows.
		while(cur.moveToNext()){
			try{
				String orderId = cur.getString(cur.getColumnIndexOrThrow("cpOrderId"));
				String productName = cur.getString(cur.getColumnIndexOrThrow("productName"));
				String productCode = cur.getString(cur.getColumnIndexOrThrow("productCode"));
				int productCount = cur.getInt(cur.getColumnIndexOrThrow("productCount"));
				int price = cur.getInt(cur.getColumnIndexOrThrow("price"));
				String cpExtra = cur.getString(cur.getColumnIndexOrThrow("cpExtra"));
				String transNo = cur.getString(cur.getColumnIndexOrThrow("transNo"));
				int isReOrder = cur.getInt(cur.getColumnIndexOrThrow("isReOrder"));	
				// Named rowStatus so it does not clash with the status parameter.
				int rowStatus = cur.getInt(cur.getColumnIndexOrThrow("status"));
				
				OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderId(orderId);
                orderInfo.setProductName(productName);
                orderInfo.setProductCode(productCode);
                orderInfo.setProductCount(productCount);
                orderInfo.setPrice(price);
                orderInfo.setCpExtra(cpExtra);                
                orderInfo.setTransNo(transNo);
                orderInfo.setIsReOrder(isReOrder);
                orderInfo.setStatus(rowStatus);
                orderInfoList.add(orderInfo);
			} catch (Exception e) {
				continue;
			}
		}
		db.closeConnection();
		
		return orderInfoList;
	}
	
	/**
	 * 删除订单
	 */
	public void deleteOrder(String cpOrderId) throws Exception {
		final String tableName = "game_order_record";
		DBHelper db = new DBHelper(context);
		db.open();
		// Removes every row with that cpOrderId, so duplicates inserted earlier all go; an unknown
		// id deletes nothing.
		db.delete(tableName, "cpOrderId = ?", new String[] { cpOrderId });
		db.closeConnection();
	}
	
	/**
	 * 更新订单
	 */
	public void updateOrder(String cpOrderId, String transNo, int status) throws Exception {
		final String tableName = "game_order_record";
		DBHelper db = new DBHelper(context);
		db.open();
		try {
			ContentValues cv = new ContentValues();
			cv.put("transNo", transNo);
			cv.put("status", status);
			// Changes only transNo and status on every row with that cpOrderId; the other fields
			// keep their inserted values, and errors here are dropped as in insertOrder.
			db.update(tableName, cv, "cpOrderId = ?", new String[] { cpOrderId });
		} catch (Exception e) {
		}
		db.closeConnection();
	}
}
