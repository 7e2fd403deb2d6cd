/*
 * Callback that receives an order id and that order's current state code.
 */
package com.jalleto.carcare.listener;

/**
 * 订单列表中的操作（取消订单）
 */
public interface OrderActionListener {
	void onItemAction(String orderId, int orderState);
}
