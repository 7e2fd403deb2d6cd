/*
 * Binds CarCCEntity names to maintain_car_item rows, the same layout CarModelListAdapter uses, and
 * hides the row's imgBack image for each non-null entry. Child views are looked up once at
 * inflation and kept in a ViewHolder in the row's tag.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarCCEntity;

import java.util.List;

public class CarCCListAdapter extends BaseAdapter {
    private Context context;
    private List<CarCCEntity> items;
    private LayoutInflater inflater;

    public CarCCListAdapter(Context context, List<CarCCEntity> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    private static class ViewHolder {
        private TextView titleView;
        private ImageView imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            // Inflated with a null parent, so the layout parameters on the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.maintain_car_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.car_item_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgBack);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        CarCCEntity carCCEntity = items.get(position);
        // A null entry leaves the recycled row's title and image as they were.
        if (carCCEntity != null) {
            holder.titleView.setText(carCCEntity.getName());
            // Hidden with GONE, so the image also gives up its space in the row; nothing here
            // makes it visible again.
            holder.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
