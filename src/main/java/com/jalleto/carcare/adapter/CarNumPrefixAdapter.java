/*
 * Shows a list of prefix strings, one text row each, reusing recycled rows through a holder stored
 * in the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;

import java.util.ArrayList;

public class CarNumPrefixAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> prefixes;

    public CarNumPrefixAdapter(Context context, ArrayList<String> prefixes) {
        super();
        this.context = context;
        this.prefixes = prefixes;
    }

    /**
     * The index goes straight to the list, so an index outside 0..size-1 throws just as the list
     * does.
     */
    public String getPrefix(int index) {
        return prefixes.get(index);
    }

    @Override
    public int getCount() {
        return prefixes != null ? prefixes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getPrefix(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String prefix = prefixes.get(position);
        PrefixViewHolder holder;
        // A new row is inflated only when none is offered for reuse; the holder caches the text
        // view so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_car_num_prefix, null);
            holder = new PrefixViewHolder();
            holder.prefixText = (TextView) convertView.findViewById(R.id.car_num_prefix_item);
            convertView.setTag(holder);
        } else {
            holder = (PrefixViewHolder) convertView.getTag();
        }
        // The text is set on every call, for new and recycled rows alike, so a reused row never
        // keeps the previous prefix.
        holder.prefixText.setText(prefix);
        return convertView;
    }

    class PrefixViewHolder {
        TextView prefixText;
    }
}
