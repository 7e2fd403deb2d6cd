/*
 * Modal loading dialog that cannot be cancelled. showLoading builds a new instance and keeps it in
 * a static field, shows it, then swaps in the custom loading layout and centres the window.
 * updateMessage changes the text on screen in place.
 */
package com.jalleto.carcare.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 提示框( 用于显示loading提示)
 */
public class LoadingDialog extends AlertDialog {
	/** 当前实例 */
	private static LoadingDialog instance = null;
	/** 当前Loading的消息提示 */
	@SuppressWarnings("unused")
	private String message = null;

	/**
	 * 初始化构造器
	 * 
	 * @param context
	 * @param message
	 *            Loading提示消息
	 */
	public LoadingDialog(Context context, String message) {
		super(context);
		this.message = message;
		// Not cancelable, so the back key and outside taps cannot close it; the caller must
		// dismiss it.
		setCancelable(false);
	}

	/**
	 * 生成实例并显示Loading 提示
	 * 
	 * @param context
	 * @param message
	 *            loading显示的信息
	 * @return LoadingDialog的实例
	 */
	public static LoadingDialog showLoading(Context context, String message) {
		// Each call replaces the static instance; an earlier dialog is not dismissed here.
		instance = new LoadingDialog(context, message);
		instance.show();
		// The custom layout is set after show(), once the dialog's window exists.
		instance.setContentView(R.layout.layout_custom_alert);
		Window window = instance.getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();
		attr.gravity = Gravity.CENTER;
		window.setAttributes(attr);
		instance.message = message;
		return instance;
	}

	public LoadingDialog updateMessage(String msg) {
		TextView tv = (TextView) findViewById(R.id.tips_loading_msg);
		// Null when the custom layout was never set, for example on a dialog built without
		// showLoading; the update is then skipped.
		if (null != tv) {
			tv.setText(msg);
		}
		return this;
	}
}
