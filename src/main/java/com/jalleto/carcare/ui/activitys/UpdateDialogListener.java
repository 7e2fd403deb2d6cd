/*
 * Button listener for the update dialog started from the about screen; it responds only to status
 * 6, with a short fixed toast, and ignores all other statuses.
 */
package com.jalleto.carcare.ui.activitys;

import android.widget.Toast;

import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener {

	final AboutUsActivity activity;

	UpdateDialogListener(AboutUsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(int status) {
		switch (status) {
		// user declined the update
		case 6:
			Toast.makeText(activity.context, "取消更新", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
