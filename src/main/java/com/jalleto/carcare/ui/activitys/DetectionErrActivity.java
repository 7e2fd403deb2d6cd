/*
 * Shows the detection error layout and fills its hint with a fixed default message reporting one
 * risk; no result data is read, so the text stays the same.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;

public class DetectionErrActivity extends BaseActivity {

    private TextView errorHint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detection_error);

        errorHint = (TextView) findViewById(R.id.tvErrorHint);

        // 页面默认信息
        errorHint.setText("你的爱车发现了1个风险");


    }

}
