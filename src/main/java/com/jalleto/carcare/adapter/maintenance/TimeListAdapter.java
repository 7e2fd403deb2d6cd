/*
 * Shows each TimeListEntity's date in a maintain_city_item row, using that layout's tvCityName
 * text view as the date view. The view is found once at inflation and kept in a ViewHolder in the
 * row's tag.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiyytime.TimeListEntity;

import java.util.List;

public class TimeListAdapter extends BaseAdapter {
    private Context context;
    private List<TimeListEntity> times;
    private LayoutInflater inflater;

    public TimeListAdapter(Context context, List<TimeListEntity> times) {
        this.context = context;
        this.times = times;
        inflater = LayoutInflater.from(context);
    }

    private static class ViewHolder {
        TextView dateView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return times == null ? 0 : times.size();
    }

    @Override
    public Object getItem(int position) {
        return times.get(position);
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
            convertView = inflater.inflate(R.layout.maintain_city_item, null);
            // The date goes into the view with id tvCityName, so edits to that shared layout
            // change this list too.
            holder.dateView = (TextView) convertView.findViewById(R.id.tvCityName);
            convertView.setTag(holder);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }
        TimeListEntity timeListEntity = times.get(position);
        // A null entry leaves the recycled row's previous date showing.
        if (timeListEntity != null) {
            holder.dateView.setText(timeListEntity.getDate());
        }
        return convertView;
    }
}
