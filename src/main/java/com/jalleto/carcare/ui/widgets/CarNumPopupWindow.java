/*
 * Pop-up panel that shows a grid of car-number prefixes. The caller supplies the adapter and the
 * item-click handler, so choosing a prefix is handled outside this class. The window spans the
 * full width, wraps its height, takes focus, slides in with the up-in/down-out animation, and dims
 * what lies behind it. A touch listener is attached to the inflated content.
 */
package com.jalleto.carcare.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.CarNumPrefixAdapter;

public class CarNumPopupWindow extends PopupWindow{
	private Context context;
	private GridView gridView;
	/**
	 * Package-visible so CarNumPopupTouchListener can find the inner panel through it.
	 */
	View contentView;
	
	public CarNumPopupWindow(Activity context,CarNumPrefixAdapter carNumAdapter,AdapterView.OnItemClickListener carPrefixItemClickListener){
		super(context);
		
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);  
        // Inflating with a null root drops the layout's own root layout params, so the window's
        // size comes only from setWidth and setHeight below.
        contentView = mInflater.inflate(R.layout.pop_car_num_edit, null);
        
        gridView = (GridView) contentView.findViewById(R.id.gv_car_num);
        gridView.setOnItemClickListener(carPrefixItemClickListener);
        gridView.setAdapter(carNumAdapter);
        
       
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, such as the back key, while it is showing.
        setFocusable(true);
        setAnimationStyle(R.style.UpInDownOutAnimation);
    	// ARGB colour: alpha 0xb0 (176 of 255) over black, a mostly opaque dark backdrop.
    	ColorDrawable dw = new ColorDrawable(0xb0000000);  
        //设置PopupWindow弹出窗体的背景  
        this.setBackgroundDrawable(dw);
        contentView.setOnTouchListener(new CarNumPopupTouchListener(this));	
  
	}
}
