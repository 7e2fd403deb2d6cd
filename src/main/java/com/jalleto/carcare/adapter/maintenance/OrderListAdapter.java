/*
 * Binds OrderEntity records to order rows: the amount, the detail, a title and icon from the
 * source, an icon from the type, and a status line with pay and cancel buttons. Button clicks go
 * to small listener classes in this package, which read this adapter's package-private context and
 * listener fields. The financial-status switch runs first and the order-status switch runs second,
 * so a status such as cancelled can override the text and buttons that the payment state set.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiorder.OrderEntity;
import com.jalleto.carcare.listener.OrderActionListener;

import java.util.List;

/**
 * 记录
 *
 */
public class OrderListAdapter extends BaseAdapter {

	private List<OrderEntity> orders;
	/**
	 * Package-private so that PayOrderListener can start an activity from it.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Receives cancel actions from both cancel-button listeners, and is package-private so they
	 * can reach it.
	 */
	OrderActionListener listener;

	public OrderListAdapter(Context context, List<OrderEntity> orders,
			OrderActionListener listener) {
		this.context = context;
		this.orders = orders;
		this.listener = listener;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.orders == null ? 0 : this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.order_adapter_item,
					null);
			holder.payButton = (Button) convertView.findViewById(R.id.butGoBay);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.orderTitle);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.tvOrderDetail);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tvOrderStatus);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tvOrderMoney);
			holder.cancelButton = (Button) convertView.findViewById(R.id.butCancel);
			holder.secondCancelButton = (Button) convertView.findViewById(R.id.butCancel2);
			
			holder.sourceIcon = (ImageView) convertView.findViewById(R.id.img_maintain_icon);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.maintain_service_icon);
			holder.toolbarLayout = (RelativeLayout) convertView.findViewById(R.id.rel_tobar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderEntity order = this.orders.get(position);
		holder.moneyView.setText(String.valueOf(order.getPay()));
		holder.detailView.setText(order.getOrderDetail());
		
		/**
		 *取消
		 */
		holder.cancelButton.setOnClickListener(new OrderCancelListener(this,order));
		// Both cancel listeners are bound again on every call, so a recycled row always acts on
		// the order at this position.
		holder.secondCancelButton.setOnClickListener(new OrderCancelSecondListener(this,order));

		/**
		 * 1	上门保养
			2	4S店保养
		 */
		switch(order.getSource()){
		// Sources other than 1 and 2 leave the title and source icon as the recycled view last
		// showed them.
		case 1:
			holder.titleView.setText("上门保养");
			holder.sourceIcon.setImageResource(R.drawable.maintain_visit);
			break;
		case 2:
			holder.titleView.setText("4S店保养");
			holder.sourceIcon.setImageResource(R.drawable.maintian_4s);
			break;
		}
		
		/**
		 * 1	小保养
			2	大保养
		 */
		switch(order.getType()){
		// In the same way, only types 1 and 2 set typeIcon.
		case 1:
			holder.typeIcon.setImageResource(R.drawable.maintain_small);
			break;
		case 2:
			holder.typeIcon.setImageResource(R.drawable.maintain_big);
			break;
		}
		
		/**
		 * 1	等待付款 
		 * 3	已付款
		 */
		switch (order.getFinancialStatus()) {
		// Unpaid case: the pay button and first cancel button are shown and the second is hidden.
		// The pay listener is attached only here.
		case 1:
			holder.statusView.setText("等待付款");
			holder.payButton.setVisibility(View.VISIBLE);
			holder.cancelButton.setVisibility(View.VISIBLE);
			holder.secondCancelButton.setVisibility(View.GONE);
			holder.payButton.setOnClickListener(new PayOrderListener(this,order));
			break;
			
		// Paid case: the pay button and first cancel button are hidden, and the second cancel
		// button replaces them.
		case 3:
			holder.statusView.setText("已付款");
			holder.payButton.setVisibility(View.GONE);
			holder.cancelButton.setVisibility(View.GONE);
			holder.secondCancelButton.setVisibility(View.VISIBLE);
			break;
		}
		
		// For example, an order with financial status 1 and status 9 first gets 等待付款 with pay and
		// cancel visible. This switch then replaces the text with 订单已取消 and hides all three
		// buttons.
		switch (order.getStatus()) {
		case 9:
			holder.statusView.setText("订单已取消");
			holder.cancelButton.setVisibility(View.GONE);
			holder.secondCancelButton.setVisibility(View.GONE);
			holder.payButton.setVisibility(View.GONE);
			break;
		// Status codes 10001 to 10008 change only the status text and keep the buttons chosen by
		// the payment state.
		case 10001:
			holder.statusView.setText("分配技师");

			break;
		case 10002:
			holder.statusView.setText("出发");

			break;
		case 10003:
			holder.statusView.setText("开始服务");

			break;
		case 10004:
			holder.statusView.setText("服务完成");

			break;
		case 10005:
			holder.statusView.setText("作废");

			break;
		case 10006:
			holder.statusView.setText("到达");

			break;
		case 10007:
			holder.statusView.setText("终止");

			break;
		case 10008:
			holder.statusView.setText("上门时间变更");

			break;
		}
		return convertView;
	}

	private static class ViewHolder {
		private TextView titleView;
		private TextView detailView;
		private TextView statusView;
		private TextView moneyView;
		private Button payButton;
		private Button cancelButton;
		private Button secondCancelButton;
		private ImageView sourceIcon;
		private RelativeLayout toolbarLayout;
		private ImageView typeIcon;
	}
	
}
