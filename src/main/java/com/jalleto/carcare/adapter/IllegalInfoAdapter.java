/*
 * Shows records that each have detail text, an address and a time formatted from a numeric date
 * string. A null list counts as empty, and rows are reused through a holder kept in the view's
 * tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.Info;
import com.jalleto.carcare.tools.DateTool;

import java.util.List;

public class IllegalInfoAdapter extends BaseAdapter {
    private Context context;
    private List<Info> infos;

    public IllegalInfoAdapter(List<Info> infos, Context context) {
        super();
        this.infos = infos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IllegalInfoViewHolder holder;
        if (convertView == null) {
            holder = new IllegalInfoViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.illega_adapter_item, null);
            holder.infoText = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.addressText = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            holder.handleText = (TextView) convertView.findViewById(R.id.tvHandle);
            convertView.setTag(holder);
        } else {
            holder = (IllegalInfoViewHolder) convertView.getTag();
        }

        // The entry is read without a null check, so every entry in the list must be non-null.
        Info info = infos.get(position);
        holder.addressText.setText(info.getAddress());
        holder.infoText.setText(info.getDetail());
        // The date must be a decimal long or parseLong throws NumberFormatException. Parsing and
        // converting back to text normalizes it, so "0015" becomes "15", before DateTool formats
        // it.
        String time = DateTool.getStrTime_ymd_hms(String.valueOf(Long.parseLong(info.getDate())));
        holder.timeText.setText(time);
        return convertView;
    }

    private static class IllegalInfoViewHolder {
        TextView infoText;
        TextView addressText;
        TextView timeText;
        TextView handleText;
    }
}
