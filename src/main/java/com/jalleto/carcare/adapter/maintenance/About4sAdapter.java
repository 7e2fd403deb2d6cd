/*
 * Binds a list of About4sEntity shops to maintain_4s_item rows, filling in the shop name, address
 * and distance for each entry. getView inflates a row once and caches its child views in a
 * ViewHolder stored in the tag, then reads them back when the row is reused.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.about4s.About4sEntity;

import java.util.List;

public class About4sAdapter extends BaseAdapter {
    private Context context;
    private List<About4sEntity> shops;
    private LayoutInflater inflater;

    public About4sAdapter(Context context, List<About4sEntity> shops) {
        this.context = context;
        this.shops = shops;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Caches six child views per row; getView writes text only to the name, address and distance
     * views.
     */
    private class ViewHolder {
        private TextView shopNameView;
        private TextView scoreView;
        private TextView addressView;
        private TextView mileageView;
        private ImageView logoView;
        private RatingBar ratingBar;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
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
            // Inflating with a null parent means the layout parameters on the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.maintain_4s_item, null);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tvScore);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.tvShopName);
            holder.mileageView = (TextView) convertView.findViewById(R.id.tvMileage);
            holder.logoView = (ImageView) convertView.findViewById(R.id.imgShopLogo);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        About4sEntity about4sEntity = shops.get(position);
        // A null entry leaves the row showing whatever the recycled view last held.
        if (about4sEntity != null) {
            holder.shopNameView.setText(about4sEntity.getSaleName());
            holder.addressView.setText(about4sEntity.getAddress());
            // String.valueOf turns the distance into text; passing a bare int to setText would
            // instead be looked up as a string resource id.
            holder.mileageView.setText(String.valueOf(about4sEntity.getDistance()));
        }
        return convertView;
    }
}
