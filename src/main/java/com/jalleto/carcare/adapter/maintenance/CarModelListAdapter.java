/*
 * Binds CarModelEntity names to the title of maintain_car_item rows; unlike CarCCListAdapter, it
 * leaves the layout's imgBack view as the XML declares it. A ViewHolder stored in the row's tag
 * keeps the title view found at inflation for reuse.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarModelEntity;

import java.util.List;

public class CarModelListAdapter extends BaseAdapter {
    private Context context;
    private List<CarModelEntity> models;
    private LayoutInflater inflater;

    public CarModelListAdapter(Context context, List<CarModelEntity> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    private static class ViewHolder {
        private TextView titleView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.maintain_car_item, null);
            // Only the title view is looked up, so this adapter never touches the other views in
            // the shared layout.
            holder.titleView = (TextView) convertView.findViewById(R.id.car_item_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarModelEntity carModelEntity = models.get(position);
        // A null entry leaves the recycled row's title unchanged.
        if (carModelEntity != null) {
            holder.titleView.setText(carModelEntity.getName());
        }


        return convertView;
    }
}
