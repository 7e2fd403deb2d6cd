/*
 * Binds AddressEnriry entries to service_address_item rows that show the name, mobile number and
 * detailed address, plus an edit icon. Each bind attaches a new AddressClickListener holding this
 * adapter and the row's entry, so a recycled row's icon acts on the entry it was last bound to.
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
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    /**
     * Package-private so AddressClickListener can use it to build and start its Intent.
     */
    Context context;
    private List<AddressEnriry> addresses;
    private LayoutInflater inflater;

    public AddressAdapter(Context context, List<AddressEnriry> addresses) {
        this.context = context;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
    }

    public List<AddressEnriry> getAddresses() {
        // Returns the adapter's own list, not a copy, so changes made through it show up in the
        // list once notifyDataSetChanged is called.
        return addresses;
    }

    private static class ViewHolder {
        private TextView nameView;
        private TextView phoneView;
        private TextView addressView;
        private ImageView editView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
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
            convertView = inflater.inflate(R.layout.service_address_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvUserName);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tvUserPhone);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvUserAddress);
            holder.editView = (ImageView) convertView.findViewById(R.id.imgEdit);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        AddressEnriry addressEnriry = addresses.get(position);

        if (addressEnriry != null) {
            holder.nameView.setText(addressEnriry.getName());
            holder.phoneView.setText(addressEnriry.getMobile());
            holder.addressView.setText(addressEnriry.getDetailAddr());
            // The listener is replaced on each bind rather than set once at inflation, because the
            // entry shown by a recycled row changes.
            holder.editView.setOnClickListener(new AddressClickListener(this,addressEnriry));
        }

        return convertView;
    }

}
