/*
 * Test screen pairing a pull-to-refresh layout around a tree view with phone and verification-code
 * checks. onCreate inflates the layout, registers the activity as refresh listener and builds
 * sample tree data. Pull-down and load-more each post a delayed task to the shared handler.
 * onDestroy removes everything pending there and cancels any countdown timer.
 */
package com.jalleto.carcare.ui.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.widgets.pullrefreshview.listener.OnRefreshListener;
import com.jalleto.carcare.ui.widgets.pullrefreshview.view.PullToRefreshLayout;
import com.jalleto.carcare.ui.widgets.treeview.IphoneTreeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends Activity implements View.OnClickListener, OnRefreshListener {
	
	private PullToRefreshLayout refreshLayout;
	private IphoneTreeView treeView;
	private Button getCodeButton;
	EditText phoneInput;
	EditText codeInput;
	Context context;
	
	private ArrayList<Group> groups; // 组列表
	private ArrayList<List<Child>> childGroups;// 子列表
	private final int refreshDelayMillis = 3000;
	private ResendCodeTimer codeTimer;
	private final int stateFirst = 1;
	private final int stateSecond = 2;
	/**
	 * Built during construction on the main thread, so tasks posted here run on the main looper.
	 */
	Handler handler = new MainHandler(this);
	
	/**
	 * Sets context before onCreate runs; toasts and both watchers use it.
	 */
	public TestMainActivity(){
		context = this;
	}
	
	/**
	 * Builds groups group-0 to group-2 and one child list per group index: 13 yy children with
	 * count 30, 8 ff with count 40 and 23 hh with count 20, 44 in all. childGroups index i belongs
	 * to groups index i.
	 */
	void initTreeData(){
		
		groups = new ArrayList<Group>();  // 将组元素添加到列表中
		for (int i = 0; i < 3; i++) {
			Group group = new Group();
			group.setName("group-" + i);
			groups.add(group);
		}
		childGroups = new ArrayList<List<Child>>();
		for (int i = 0; i < groups.size(); i++) {  // 将子元素添加到列表中
			List<Child> childList;
			if (i == 0) {
				childList = new ArrayList<Child>();
				for (int j = 0; j < 13; j++) {
					Child child = new Child();
					child.setTitle("yy-"+j);
					child.setCount(30);
					child.setSubtitle("sh-" + j);
					childList.add(child);
				}
			} else if (i == 1) {
				childList = new ArrayList<Child>();
				for (int j = 0; j < 8; j++) {
					Child child = new Child();
					child.setTitle("ff-"+j);
					child.setCount(40);
					child.setSubtitle("sh-" + j);
					childList.add(child);
				}
			} else {
				childList = new ArrayList<Child>();
				for (int j = 0; j < 23; j++) {
					Child child = new Child();
					child.setTitle("hh-"+j);
					child.setCount(20);
					child.setSubtitle("sh-" + j);
					childList.add(child);
				}
			}
			childGroups.add(childList);
		}
		
	}
	
	/**
	 * Defers the pull-down work by refreshDelayMillis, 3000 ms; the task ends the refresh on the
	 * layout passed in.
	 */
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		handler.postDelayed(new PullDownTask(this, pullToRefreshLayout), refreshDelayMillis);
	}

	/**
	 * Load-more uses the same delay, unless onDestroy removes the task first.
	 */
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		handler.postDelayed(new PullUpTask(this, pullToRefreshLayout), refreshDelayMillis);
	}

	/**
	 * Each case stops at the first failed check and shows that check's own toast. An empty phone
	 * is reported before an invalid one, and the code is checked only once the phone passes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tel_get_code:
			String tel = phoneInput.getText().toString();
			if(!StringUtil.isNullOrEmpty(tel)){
				//验证电话号码
				if(UIUtils.isMobileNO(tel)){
					ToastUtil.showShort(context, "手机号正确");
				}
				else
				{
					ToastUtil.showShort(context, "请输入有效的手机号！");
				}
			}
			else
			{
				ToastUtil.showShort(context, "请先输入手机号！");
			}
			break;
		case R.id.title_tv_right: //下一步,验证验证码是否正确
			//验证电话号码
			String phoneNumber = phoneInput.getText().toString();
			String codeNumber = codeInput.getText().toString();
			if(!StringUtil.isNullOrEmpty(phoneNumber)){
				if(UIUtils.isMobileNO(phoneNumber)){
					if(!StringUtil.isNullOrEmpty(codeNumber)){
						
					} else{
						ToastUtil.showShort(context, "验证码不能为空！");
					}
				}
				else
				{
					ToastUtil.showShort(context, "请输入有效的手机号！");
				}
			}
			else
			{
				ToastUtil.showShort(context, "手机号不能为空！");
			}
			break;
		default:
			break;
		}
		
		
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		//设置视图
		setContentView(R.layout.main);
		
		treeView = (IphoneTreeView) findViewById(R.id.el_tree_view);
		refreshLayout = (PullToRefreshLayout)findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(this);
		
		initTreeData();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		//取消定时
		if(codeTimer!=null){
			codeTimer.cancel();
		}
		// A null token removes every pending callback and message, so delayed pull tasks cannot
		// run after destruction.
		handler.removeCallbacksAndMessages(null);
	}
	
	
	/**
	 * Countdown that locks getCodeButton on each tick and unlocks it on finish; super(0, 0) gives
	 * it zero total time and zero interval.
	 */
	class ResendCodeTimer extends CountDownTimer{

		TestMainActivity activity;
		protected ResendCodeTimer() {
			super(0, 0);
		}

		@Override
		public void onFinish() {
			activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.color_454545));
			activity.getCodeButton.setText("重新验证");
			activity.getCodeButton.setClickable(true);
			activity.getCodeButton.setEnabled(true);
		}

		@Override
		public void onTick(long arg0) {
			activity.getCodeButton.setTextColor(activity.getResources().getColor(R.color.color_ffffffff));
			activity.getCodeButton.setClickable(false);
			activity.getCodeButton.setEnabled(false);
			// Shows whole seconds left, truncated: 59500 ms remaining shows 59.
			activity.getCodeButton.setText(arg0/1000+"秒");
		}
	}
	
	private TextWatcher phoneWatcher = new PhoneWatcher(this);
	
	private TextWatcher codeWatcher = new CodeWatcher(this);
	
	/**
	 * Page tracking uses the fixed name BindTelActivity in both onPause and onResume, so this
	 * screen reports under that name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BindTelActivity"); //statisics page
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("BindTelActivity");
		MobclickAgent.onResume(this);
	}
}
