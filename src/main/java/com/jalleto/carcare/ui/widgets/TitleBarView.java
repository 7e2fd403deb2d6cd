/*
 * A title bar that inflates layout_title_bar into itself, holding left and right image buttons, a
 * right-side text, a title and an alert icon. The constructor looks up all five views once, and
 * every setter then acts on one of them. The layout must therefore contain each id used here.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 标题栏: 左按钮、标题、右按钮、右侧文字
 */
public class TitleBarView extends RelativeLayout {

	private ImageButton btnLeft;
	private ImageButton btnRight;
	private TextView tvRight;
	private TextView tvTitle;
	private ImageView ivAlert;

	/**
	 * A left-button listener that takes no view.
	 */
	public abstract static class OnClickListener {
		/**
		 * Defined here so a caller can pass a callback without a View parameter. Inside this class
		 * the name hides View.OnClickListener, which is why the other setters spell out the
		 * platform type.
		 */
		public abstract void onClick();
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true makes the inflated views children of this bar.
		LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
		setBackgroundColor(getResources().getColor(R.color.global_cl));
		btnLeft = (ImageButton) findViewById(R.id.title_btn_left);
		btnRight = (ImageButton) findViewById(R.id.title_btn_right);
		tvRight = (TextView) findViewById(R.id.title_tv_right);
		tvTitle = (TextView) findViewById(R.id.title_txt);
		ivAlert = (ImageView) findViewById(R.id.title_alert);
	}

	/**
	 * Visibility (View.VISIBLE / View.GONE ...) of the left button, the title and the right
	 * button.
	 */
	public void setCommonTitle(int leftVisibility, int titleVisibility, int rightVisibility) {
		btnLeft.setVisibility(leftVisibility);
		tvTitle.setVisibility(titleVisibility);
		btnRight.setVisibility(rightVisibility);
	}

	public void setTitleText(int resId) {
		tvTitle.setText(resId);
	}

	public void setTitleText(String text) {
		tvTitle.setText(text);
	}

	public void setBtnLeftWithSrc(int resId) {
		btnLeft.setImageResource(resId);
	}

	public void setBtnRightWithSrc(int resId) {
		btnRight.setImageResource(resId);
	}

	public void setBtnLeftOnclickListener(View.OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}

	public void setBtnLeftOnclickListener(final OnClickListener listener) {
		// Wraps the callback in a platform listener that drops the View argument; either overload
		// replaces the listener set by the other.
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick();
			}
		});
	}

	public void setBtnRightOnclickListener(View.OnClickListener listener) {
		btnRight.setOnClickListener(listener);
	}

	public void setTVRightIsShow(boolean show) {
		// GONE rather than INVISIBLE, so the hidden text takes no space in the bar.
		tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setTvRightText(int resId) {
		tvRight.setText(resId);
	}

	public void setTvRightOnclickListener(View.OnClickListener listener) {
		tvRight.setOnClickListener(listener);
	}

	/**
	 * The listener hears taps on the alert icon beside the title (id title_alert).
	 */
	public void setTitleOnclickListener(View.OnClickListener listener) {
		ivAlert.setOnClickListener(listener);
	}

	public void showAlertIcon() {
		// No method here hides the icon again.
		ivAlert.setVisibility(View.VISIBLE);
	}
}
