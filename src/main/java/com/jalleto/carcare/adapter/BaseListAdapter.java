/*
 * Base for list adapters that hold a list of items, a context and an inflater built once from that
 * context; subclasses write getView and read the protected fields directly.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract  class BaseListAdapter<T> extends BaseAdapter{
    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    
    
    public BaseListAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
       this.inflater = LayoutInflater.from(context); 
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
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


}
