/*
 * Started service that draws a small floating view over other apps. onCreate records the
 * home-screen packages and adds an inflated layout to the window manager as a system-alert window,
 * and tapping it runs TopWindowClickListener. The view is removed when a start intent carries the
 * extra "stop" with value "stop", or when the service is destroyed. The window manager and layout
 * params are static and shared across instances.
 */
package com.jalleto.carcare.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalleto.carcare.R;

import java.util.ArrayList;
import java.util.List;

public class TopWindowService extends Service {
	/**
	 * These static fields are reassigned on every addOverlayView call.
	 */
	private static WindowManager windowManager;
	private static WindowManager.LayoutParams layoutParams;
	private LinearLayout floatView;
	private ImageView iconView;
	private List<String> homePackages;
	private boolean isStarted = false;

	private void addOverlayView() {
		windowManager = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		// WindowManager.LayoutParams.TYPE_SYSTEM_ALERT 此类型位于终端系统层
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		// Not focusable, so key input stays with the app underneath, and not touch-modal, so
		// touches outside the view's bounds reach the windows behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// 设置悬浮窗的图片大小
		layoutParams.width = 136;
		layoutParams.height = 136;
		// 设置悬停的位置
		layoutParams.x = windowManager.getDefaultDisplay().getWidth() / 3;
		// Position is a third of the display size: on a 1080x1920 display, x = 360 and y = 640.
		layoutParams.y = windowManager.getDefaultDisplay().getHeight() / 3;
		floatView = (LinearLayout) LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.top_services_view, null);
		windowManager.addView(floatView, layoutParams);// 添加view到窗口中
		iconView = (ImageView) floatView.findViewById(R.id.imgBj);
		floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		floatView.setOnClickListener(new TopWindowClickListener(this));
	}

	/**
	 * Collects the package name of every activity that handles MAIN with the HOME category. A
	 * package with several such activities appears more than once, and the list is empty if none
	 * resolve.
	 */
	private List<String> queryHomePackages() {
		List<String> packages = new ArrayList<String>();
		final PackageManager packageManager = getPackageManager();
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		final List<ResolveInfo> resolveInfos = packageManager
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo ri : resolveInfos) {
			packages.add(ri.activityInfo.packageName);
		}
		return packages;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		homePackages = queryHomePackages();
		addOverlayView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After onStart has removed the view its parent is null, so this check keeps removeView
		// from running a second time.
		if (floatView.getParent() != null) {
			windowManager.removeView(floatView);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Putting the literal first means a missing extra, which is null, simply fails to match.
		if (intent != null && "stop".equals(intent.getStringExtra("stop"))) {
			windowManager.removeView(floatView);
		}
	}

}
