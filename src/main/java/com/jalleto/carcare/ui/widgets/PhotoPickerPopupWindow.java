/*
 * Popup offering photo capture, album pick and cancel buttons. All three share the caller's click
 * listener, so the caller must tell them apart, for example by the clicked view's id. The popup
 * spans the screen width, wraps its content height and uses a translucent dark background. A touch
 * lifted above the picker's layout closes it through PopupDismissTouchListener.
 */
package com.jalleto.carcare.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalleto.carcare.R;

/**
 * 用拍照和相册选取图片
 */
public class PhotoPickerPopupWindow extends PopupWindow{

	private Button photographButton, albumButton, cancelButton;
	/**
	 * Package-private so PopupDismissTouchListener can look up pop_layout inside it.
	 */
	View contentView;
	/**
	 * The activity supplies the inflater. itemsOnClick receives the cancel click as well, so
	 * closing on cancel is left to it.
	 */
	public PhotoPickerPopupWindow(Activity context,View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //导入布局
        contentView = inflater.inflate(R.layout.layout_popup_window,null);
        //添加按钮监听
        photographButton = (Button) contentView.findViewById(R.id.btn_photograph);
        albumButton = (Button) contentView.findViewById(R.id.btn_select_from_album);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        //取消按钮
        cancelButton.setOnClickListener(itemsOnClick);
        //相册选取
        albumButton.setOnClickListener(itemsOnClick);
        //拍照
        photographButton.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.UpInDownOutAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new PopupDismissTouchListener(this));
	}
}
