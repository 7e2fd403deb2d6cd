/*
 * Hosts NoticeStateFragment in the nitic_main container and logs page start and end with the
 * analytics agent.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.fragments.NoticeStateFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * @TODO 通知消息页面
 */
public class NoticeStateActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_state);
		// When restored from saved state, the fragment manager recreates the fragment itself, so
		// adding another would put two fragments in the container.
		if (savedInstanceState != null) {
			return;
		}
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		NoticeStateFragment fragment = new NoticeStateFragment();
		ft.add(R.id.nitic_main, fragment);
		ft.commit();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page started in onResume under the same name.
		MobclickAgent.onPageEnd("NoticeStateActivity"); 
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NoticeStateActivity"); 
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
