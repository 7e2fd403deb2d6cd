/*
 * Shows one row per InfoList with its car number and a pending-count label, plus an update icon
 * that opens IllegalActivity for that item through IllegalListClickListener. The count text picks
 * one of three forms: none, hidden, or a number of pending records. A null list counts as empty,
 * and rows are recycled through a holder in the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.tools.StringUtil;

import java.util.List;

public class IllegalListAdapter extends BaseAdapter {
    /**
     * Package-private so that IllegalListClickListener can start activities from it.
     */
    Context context;
    private List<InfoList> lists;

    public IllegalListAdapter(List<InfoList> lists, Context context) {
        super();
        this.lists = lists;
        this.context = context;
    }

    public List<InfoList> getLists() {
        return lists;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IllegalListViewHolder holder;
        if (convertView == null) {
            holder = new IllegalListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.illega_list_adapter_item, null);
            holder.logoView = (ImageView) convertView.findViewById(R.id.imgCarLogo);
            holder.carNumberText = (TextView) convertView.findViewById(R.id.tvCarNumber);
            holder.countText = (TextView) convertView.findViewById(R.id.tvIllegaCount);
            holder.updateView = (ImageView) convertView.findViewById(R.id.imgUpdate);
            convertView.setTag(holder);
        } else {
            holder = (IllegalListViewHolder) convertView.getTag();
        }

        InfoList infoList = lists.get(position);
        if (infoList != null) {
            holder.carNumberText.setText(infoList.getCarno());

            String count = infoList.getCount();
            // Visibility is reset first because a recycled row may have been hidden by the
            // empty-count branch for another item.
            holder.countText.setVisibility(View.VISIBLE);
            // "0".equals(count) is false for null, so a null count falls through to the empty
            // check. For example, "0" shows the no-record text, null or "" hides the label, and
            // "3" shows "3条违章待处理".
            if ("0".equals(count)) {
                holder.countText.setText("无违章记录");
            } else if (StringUtil.isNullOrEmpty(count)) {
                holder.countText.setVisibility(View.GONE);
            } else {
                holder.countText.setText(infoList.getCount() + "条违章待处理");
            }
        }
        // A new listener is attached on each bind and replaces the one from the row's earlier
        // position, so a tap always refers to the item now shown.
        holder.updateView.setOnClickListener(new IllegalListClickListener(this, infoList));
        return convertView;
    }

    private static class IllegalListViewHolder {
        ImageView logoView;
        TextView carNumberText;
        TextView countText;
        ImageView updateView;
    }
}
