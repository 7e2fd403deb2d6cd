/*
 * Lists geofence entries, each row showing the entry's name and its cdt text, with rows reused
 * through a holder in the view's tag. The list is kept as passed, and getFences returns that same
 * list.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.geofence.ListEntity;

import java.util.List;

public class GeofenceAdapter extends BaseAdapter {
    private List<ListEntity> fences;
    private Context context;

    public GeofenceAdapter(List<ListEntity> fences, Context context) {
        super();
        this.fences = fences;
        this.context = context;
    }

    public List<ListEntity> getFences() {
        return fences;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list must be non-null before the adapter is
        // attached.
        return fences.size();
    }

    @Override
    public Object getItem(int position) {
        return fences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GeofenceViewHolder holder;
        if (convertView == null) {
            holder = new GeofenceViewHolder();
            // A fresh inflater is taken from the context for each new row; recycled rows skip
            // this.
            convertView = LayoutInflater.from(context).inflate(R.layout.geofence_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tvGeoName);
            holder.timeText = (TextView) convertView.findViewById(R.id.tvGeoTime);
            convertView.setTag(holder);
        } else {
            holder = (GeofenceViewHolder) convertView.getTag();
        }
        final ListEntity data = fences.get(position);
        // A null entry skips the text update.
        if (data != null) {
            holder.nameText.setText(data.getName());
            holder.timeText.setText(data.getCdt());
        }
        return convertView;
    }

    /**
     * The static holder caches the two text views so a recycled row skips findViewById.
     */
    private static class GeofenceViewHolder {
        TextView nameText;
        TextView timeText;
    }
}
