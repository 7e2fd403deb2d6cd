/*
 * Shows city entries as rows holding each city's name, treats a null list as empty, and recycles
 * rows through a holder kept in the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.InfoEntity;

import java.util.List;

/***
 * @describe: 城市列表适配器
 */
public class CityListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<InfoEntity> cities;

    public CityListAdapter(Context context, List<InfoEntity> cities) {
        this.context = context;
        this.cities  = cities;
        // The inflater is built once here and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities==null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder ;
        if(convertView==null){
            holder = new CityViewHolder();
            // Inflating with a null root means the layout's own root layout parameters are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.maintain_city_item, null);
            holder.cityName= (TextView) convertView.findViewById(R.id.tvCityName);
            convertView.setTag(holder);
        }else{
            holder= (CityViewHolder) convertView.getTag();
        }
        InfoEntity info=cities.get(position);
        // A null entry skips the text update.
        if(info!=null){
            holder.cityName.setText(info.getCityName());
        }
        return convertView;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    private static class CityViewHolder{
        private TextView cityName ;
    }

}
