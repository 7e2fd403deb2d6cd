/*
 * Builds a custom dialog from layout_alert_dialog with a title, a message and up to two buttons.
 * builder() must run first, because it inflates the view and creates the dialog that every setter
 * and show() use. The setters return this so calls chain, as in new
 * AlertDialogBuilder(ctx).builder().setMessage(m).setPositiveButton(t, l).show(). The title and
 * buttons become visible only when set.
 */
package com.jalleto.carcare.ui.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 提示对话框: 标题、消息、确定/取消按钮
 */
public class AlertDialogBuilder {

	private Context context;
	private Dialog dialog;
	private TextView titleText;
	private TextView msgText;
	private Button posButton;
	private Button negButton;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Builds the dialog; call before the setters.
	 */
	public AlertDialogBuilder builder() {
		// With a null parent, the root view's own layout parameters are dropped; the dialog window
		// sizes it.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
		titleText = (TextView) view.findViewById(R.id.alert_title);
		msgText = (TextView) view.findViewById(R.id.alert_msg);
		posButton = (Button) view.findViewById(R.id.alert_btn_pos);
		negButton = (Button) view.findViewById(R.id.alert_btn_neg);
		dialog = new Dialog(context, R.style.common_dialog);
		dialog.setContentView(view);
		// Outside an activity (a service) the dialog needs its own window type.
		if (!(context instanceof Activity)) {
			// A TYPE_SYSTEM_ALERT window can show only if the app holds the system alert window
			// permission.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		return this;
	}

	public AlertDialogBuilder setTitle(String title) {
		titleText.setText(title);
		// The title is shown only once set, so a dialog without setTitle keeps the layout's
		// default visibility.
		titleText.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialogBuilder setMessage(String msg) {
		msgText.setText(msg);
		return this;
	}

	/**
	 * The button closes the dialog, then passes the click to listener.
	 */
	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		setButton(posButton, text, listener);
		return this;
	}

	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		setButton(negButton, text, listener);
		return this;
	}

	private void setButton(Button button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses first, so the listener runs with the dialog already closed; the
				// listener passed in must not be null.
				dialog.dismiss();
				listener.onClick(v);
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
