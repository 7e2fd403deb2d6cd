/*
 * Shows the guide layout and does nothing else.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;

public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

	}

}
