/*
 * Shows model entries as one text row each, titled with the model name, and recycles rows through
 * a holder set as the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ModelEntity;

import java.util.ArrayList;

public class ModelListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ModelEntity> models;
    private ListView listView;

    public ModelListAdapter(Context context, ArrayList<ModelEntity> models, ListView listView) {
        super();
        this.context = context;
        this.models = models;
        this.listView = listView;
    }

    /**
     * The index goes straight to the list, so it must lie in 0..size-1.
     */
    public ModelEntity getModel(int index) {
        return models.get(index);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called for it.
        return models != null ? models.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The entry is read before the row is prepared, and its name is used without a check, so
        // it must be non-null.
        ModelEntity model = models.get(position);
        ModelViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.modle_list_item, null);
            holder = new ModelViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.model_style_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        // The title is set on every bind, so a recycled row never shows the previous model's name.
        holder.titleText.setText(model.getModelName());
        return convertView;
    }
    
    class ModelViewHolder {
        TextView titleText;
    }
}
