/*
 * Lists StyleEntity names and groups them under catalog headers made from the first four
 * characters of each name. getView shows the header only on the first row whose name has that
 * prefix, found by scanning from the start with indexOfPrefix. Names sharing a prefix must
 * therefore be adjacent for each group to get a single header above its rows.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.StyleEntity;

import java.util.ArrayList;

public class StyleListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StyleEntity> styles;
    private ListView listView;
    
	public StyleListAdapter(Context context, ArrayList<StyleEntity> styles, ListView listView) {
		super();
		this.context = context;
		this.styles = styles;
		this.listView = listView;
	}

	
	/**
	 * 获取catalog首次出现位置 
	 */
	public int indexOfPrefix(String prefix) { 
		// Linear scan on every call, so binding each row costs O(n); returns -1 when no name
		// starts with the prefix.
		for (int i = 0; i < getCount(); i++) { 
			// Every style name needs at least four characters, or substring throws
			// StringIndexOutOfBoundsException.
			if (styles.get(i).getStyleName().substring(0, 4).equals(prefix)) { 
				return i; 
			} 
		} 
		return -1; 
	}
	
	/**
	 * 根据位置获取StyleEntity 
	 */
	public StyleEntity getStyle(int location) { 
		return styles.get(location); 
	}

	/**
	 * 获取catalog前缀
	 */
	public String getCatalogPrefix(int location){ 
		return styles.get(location).getStyleName().substring(0, 4);
	}
	
	@Override
	public int getCount() {
		return styles != null ? styles.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getStyle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StyleEntity style = styles.get(position);
		
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.style_list_item, null);
			holder = new ViewHolder();
			holder.catalogView = (TextView) convertView.findViewById(R.id.date_catalog);
			holder.titleView = (TextView) convertView.findViewById(R.id.model_style_item_title);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String name = style.getStyleName();
		String currentCatalog = name.substring(0, 4);
		
		// For example, with names "2014 Base", "2014 Sport" and "2015 Base", rows 0 and 2 show the
		// headers 2014 and 2015, and row 1 hides its header.
		if (position == indexOfPrefix(getCatalogPrefix(position))) { 
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(currentCatalog);
        }else { 
        	holder.catalogView.setVisibility(View.GONE);
        }
		holder.titleView.setText(name);
		
		return convertView;
	}
	
	class ViewHolder {
		TextView catalogView;
		TextView titleView;
	}

}
