/*
 * Lists CarBrandEntity names, each with a letter header taken from the upper-cased first character
 * of the brand's py_name. A row shows its header when it is the first row, or when its py_name
 * starts with a different character from the previous row's. Brands must therefore be sorted by
 * py_name for each letter to appear once.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;

import java.util.List;

public class CarBrandAdapter extends BaseAdapter {
    private Context context;
    private List<CarBrandEntity> brands;
    private LayoutInflater inflater;

    public CarBrandAdapter(Context context, List<CarBrandEntity> brands) {
        this.context = context;
        this.brands = brands;
        inflater = LayoutInflater.from(context);
    }

    private static class ViewHolder {
        private TextView nameView;
        private TextView letterView;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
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
            convertView = inflater.inflate(R.layout.item_carbrand, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.car_item_title);
            holder.letterView = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarBrandEntity carBrandEntity = brands.get(position);
        if (carBrandEntity != null) {
            holder.nameView.setText(carBrandEntity.getName());
            // py_name must be non-null and non-empty, or toUpperCase or substring(0, 1) throws.
            String py = carBrandEntity.getPy_name().toUpperCase();
            String title = py.substring(0, 1);
            holder.letterView.setText(title);
            // Row 0 has no previous row to compare with, so it always shows its letter; later rows
            // compare against position - 1.
            if (position==0) {
                holder.letterView.setVisibility(View.VISIBLE);
            }else if (position<getCount()
                    && !brands.get(position).getPy_name().substring(0, 1).equals(brands.get(position - 1).getPy_name().substring(0, 1))) {
                // The comparison uses the raw characters, so "audi" after "Aston" shows a second
                // header even though both display A.
                holder.letterView.setVisibility(View.VISIBLE);
            } else {
                holder.letterView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


}
