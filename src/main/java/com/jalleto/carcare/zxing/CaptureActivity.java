package com.jalleto.carcare.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalleto.carcare.R;

/**
 * 扫一扫：返回扫描到的设备号 (extra "result")。
 * Here there is no camera: the code on the device is typed (or set by the host standing in for the
 * camera) into the text field and confirmed.
 */
public class CaptureActivity extends Activity implements View.OnClickListener {

	private EditText resultEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		resultEdit = (EditText) findViewById(R.id.et_capture_result);
		findViewById(R.id.btn_capture_ok).setOnClickListener(this);
		// 取消扫描时也返回一个 Intent，调用方读取 getExtras()
		setResult(RESULT_CANCELED, new Intent());
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("result", resultEdit.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}
}
