/*
 * Binds a list of MessageEntity notices to rows of fragment_state_list_item. Each row's icon and
 * arrow visibility come from the entity's type, and the title and time come from the entity's
 * text. getView follows the view-holder pattern: a row is inflated once, its child views are
 * looked up and stored in the view's tag, and later reuses read them back. Because rows are
 * recycled, every bind must reset anything a previous entity may have set.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.MessageEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

/**
 * 系统通知适配器
 */
public class MessageListAdapter extends BaseAdapter {
	private Context context;
	private LinkedList<MessageEntity> messages;
	private PullToRefreshListView listView;
	/**
	 * Holds the list size read once at construction; later changes to the list do not update it,
	 * while getCount reads the list on every call.
	 */
	private int count;
	/**
	 * Icons used by the switch in getView; the indexes do not follow the type numbers, for example
	 * type 3 uses index 7 and type 11 uses index 2.
	 */
	private static int[] iconResIds = new int[] {R.drawable.notice_type_0,R.drawable.notice_type_1, R.drawable.notice_type_11, R.drawable.notice_type_12, R.drawable.notice_type_13, R.drawable.notice_type_14, R.drawable.notice_type_15, R.drawable.notice_type_817, R.drawable.money_5 };

	public MessageListAdapter(Context context, LinkedList<MessageEntity> messages, PullToRefreshListView listView) {
		super();
		this.context = context;
		this.messages = messages;
		this.listView = listView;
		count = getCount();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list view shows no rows instead of failing.
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids are not stable across insertions or removals.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageEntity entity = messages.get(position);
		ViewHolder holder = null;
		// Only a fresh inflation looks up the child views; a recycled row already carries its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.fragment_state_list_item, null);
			holder = new ViewHolder();
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.ll_state_item_root);
			holder.iconView = (ImageView) convertView.findViewById(R.id.img_item_icon);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.state_list_item_arrow);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_msg_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_msg_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entity leaves the row's views as they were from the previous bind.
		if (entity != null && !"".equals(entity)) {
			// Each handled type sets the icon and hides the arrow. An unlisted type clears
			// the icon and shows the arrow, as a newly inflated row has them.
			switch (entity.getTYPE()) {
			// Handled types other than 11 mark the root as not clickable; type 11 and unlisted
			// types leave clickability as the row already had it.
			case 0:
				holder.iconView.setImageResource(iconResIds[0]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 1:
				holder.iconView.setImageResource(iconResIds[1]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 3:
				holder.iconView.setImageResource(iconResIds[7]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 5:
				holder.iconView.setImageResource(iconResIds[8]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 11:
				holder.arrowView.setVisibility(View.GONE);
				holder.iconView.setImageResource(iconResIds[2]);
				break;
			case 12:
				holder.iconView.setImageResource(iconResIds[3]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 13:
				holder.iconView.setImageResource(iconResIds[4]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 14:
				holder.iconView.setImageResource(iconResIds[5]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			case 15:
				holder.iconView.setImageResource(iconResIds[6]);
				holder.rootLayout.setClickable(false);
				holder.arrowView.setVisibility(View.GONE);
				break;
			default:
				holder.iconView.setImageDrawable(null);
				holder.arrowView.setVisibility(View.VISIBLE);
				break;
			}
			DebugLog.i("MSG： " + entity.toString());
			// Title and time are set for every non-null entity, whatever its type.
			holder.titleView.setText(entity.getABSTRACT());
			holder.timeView.setText(entity.getTIME_STAMP());
			DebugLog.i(messages.toString());
		}
		return convertView;
	}

	/**
	 * Caches the five child views so rebinding a row avoids repeated findViewById calls.
	 */
	static class ViewHolder {
		LinearLayout rootLayout;
		ImageView iconView;
		ImageView arrowView;
		TextView titleView;
		TextView timeView;
	}
}
