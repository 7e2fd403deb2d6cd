/*
 * Shows diagnostic entries as read-only rows, each with the entry's name and an icon chosen by
 * whether its count is above zero. Every row is reported as disabled, so rows don't respond to
 * selection or clicks. Rows are recycled through a holder kept in the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.detection.DiagEntry;

import java.util.List;

public class DiagListAdapter extends BaseAdapter {
    private List<DiagEntry> entries;
    private Context context;

    public DiagListAdapter(List<DiagEntry> entries, Context context) {
        super();
        if (entries == null) {
            this.entries = entries;
        } else {
            this.entries = entries;
        }
        this.context = context;
    }

    /**
     * Returns the same list the adapter reads, so changes made through it appear after
     * notifyDataSetChanged.
     */
    public List<DiagEntry> getEntries() {
        return entries;
    }

    /**
     * Together with isEnabled below, this tells the list view that no row can be selected or
     * clicked.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiagViewHolder holder;
        if (convertView == null) {
            holder = new DiagViewHolder();
            convertView = View.inflate(context, R.layout.check_item_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.checkIamge);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvCheckName);
            convertView.setTag(holder);
        } else {
            holder = (DiagViewHolder) convertView.getTag();
        }

        DiagEntry entry = entries.get(position);
        if (entry != null) {
            holder.nameText.setText(entry.getName());
            // A count above zero picks the warning icon, and zero or less picks the checked icon;
            // for example, count 3 gives ico_sigh and count 0 gives socialize_checked.
            if (entry.getCount() > 0) {
                holder.iconView.setImageResource(R.drawable.ico_sigh);
            } else {
                holder.iconView.setImageResource(R.drawable.socialize_checked);
            }
        } else {
            convertView = null;
        }
        return convertView;
    }

    private static class DiagViewHolder {
        private ImageView iconView;
        private TextView nameText;
    }
}
