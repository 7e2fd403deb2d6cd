/*
 * Builds a confirmation dialog that asks whether to close the floating window. Confirming sends a
 * start request to TopWindowService with a "stop" extra instead of closing anything itself.
 */
package com.jalleto.carcare.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.jalleto.carcare.service.TopWindowService;

/**
 * 悬浮窗上弹出的关闭提示框：确定后通知 TopWindowService 移除悬浮窗
 */
public class ShowDialog {

	private final Context context;

	public ShowDialog(Context context) {
		this.context = context;
	}

	public void showOutDialog() {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要关闭悬浮窗吗?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The service is reached through startService with an extra rather than a
						// binding, so this works from any Context, including the service.
						Intent intent = new Intent(context, TopWindowService.class);
						intent.putExtra("stop", "stop");
						context.startService(intent);
					}
				}).setNegativeButton("取消", null).create();
		// 由服务弹出，和悬浮窗一样显示在系统层
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		// The window type has to be set before show, because it cannot change once the window is
		// added.
		dialog.show();
	}
}
