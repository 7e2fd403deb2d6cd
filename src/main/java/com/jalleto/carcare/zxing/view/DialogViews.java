/*
 * Builds an AlertDialog with a title, a message and a negative and a positive button through a
 * chained builder. Each button takes either a plain DialogInterface listener or one of the two
 * small interfaces here. Those interfaces are wrapped so that they receive the clicked Button
 * view. The constructor is package-private, so code outside this package gets dialogs only through
 * DialogBuilder.
 */
package com.jalleto.carcare.zxing.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示对话框：标题、内容和两个按钮，按钮点击后对话框关闭。
 */
public class DialogViews extends AlertDialog {

	public interface DialogListener {
		void OnClick(View v);
	}

	public interface DismissListener {
		void onDismissClick(View v);
	}

	DialogViews(Context context) {
		super(context);
	}

	public static class DialogBuilder {
		/**
		 * One dialog per builder: every setter changes it in place, and create returns that same
		 * instance each time.
		 */
		private final DialogViews dialog;

		public DialogBuilder(Context context) {
			dialog = new DialogViews(context);
		}

		public DialogBuilder setTitle(String title) {
			dialog.setTitle(title);
			return this;
		}

		public DialogBuilder setMessage(String message) {
			dialog.setMessage(message);
			return this;
		}

		public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public DialogBuilder setNegativeButton(String text, final DialogListener listener) {
			return setNegativeButton(text, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					// The which argument is the button constant, so getButton returns the clicked
					// button view. The dialog is showing at that point, so the button exists.
					listener.OnClick(dialog.getButton(which));
				}
			});
		}

		public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, text, listener);
			return this;
		}

		public DialogBuilder setPositiveButton(String text, final DismissListener listener) {
			return setPositiveButton(text, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					// The positive button passes the same button view, but through DismissListener
					// instead of DialogListener.
					listener.onDismissClick(dialog.getButton(which));
				}
			});
		}

		public DialogViews create() {
			return dialog;
		}
	}
}
