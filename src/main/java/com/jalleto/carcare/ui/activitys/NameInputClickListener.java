/*
 * Dialog button handler that reads the text typed into the given EditText and copies it into the
 * AddGeoFActivity's nameView if it is non-empty. A null or empty entry only shows a "名称不能为空"
 * toast.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;
import android.widget.EditText;

import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class NameInputClickListener implements DialogInterface.OnClickListener {
  final EditText nameInput;
  final AddGeoFActivity activity;
  
  NameInputClickListener(AddGeoFActivity activity, EditText nameInput) {
    this.activity = activity;
    this.nameInput = nameInput;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String inputName = nameInput.getText().toString();

    if (StringUtil.isNullOrEmpty(inputName)) {
      ToastUtil.showShort(activity.context, "名称不能为空");
    } else {
      // When the input is rejected, the name shown before stays unchanged.
      activity.nameView.setText(inputName);
    }
  }
}
