/*
 * Shows the maintenance detail page: onCreate sets the layout, then initViews finds the title bar
 * and gives it a title and a back button handled by MaintainDetailBackClickListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;

/**
 * 保养明细页
 * 
 */
public class MaintainDetailActivity extends BaseActivity {

	private TitleTVBarView titleBar;
	private Context context;
	
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleBar = (TitleTVBarView) findViewById(R.id.titleBar);
		initTitleBar();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setTitleText("保养明细");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainDetailBackClickListener(this));

	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, or findViewById returns null and initTitleBar
		// fails.
		setContentView(R.layout.activity_maintain_detain);
		context = this;
		initViews();
	}
}
