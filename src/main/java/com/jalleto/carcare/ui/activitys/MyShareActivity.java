/*
 * Shows the share layout only. onClick has no cases, and this class registers no listener, so
 * clicks reach no logic here.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;

/**
 * @TODO 我的分享页面
 */
public class MyShareActivity extends BaseActivity implements OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_share);
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
