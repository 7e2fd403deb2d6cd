/*
 * Edits either the car's engine number or its frame number, then uploads it together with the
 * user's other two car fields. In onCreate the intent extra "ef_page_type" picks the mode: 1 shows
 * the engine section, and any other value shows the frame section. bindViews must run before
 * setupViews. setupViews reads the session user, fills the visible field in upper case and wires
 * the title bar's back and save actions to onClick. Saving checks the edited field, shows a
 * loading indicator and posts all three values; the result goes to CarNumSaveListener or
 * EnginFrameEditErrorListener, each given this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.DigitMaskTransformation;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class EnginFrameEditActivity extends BaseActivity implements View.OnClickListener {

  private TitleBarView titleBar;
  ClearEditText         engineEdit;
  ClearEditText         frameEdit;
  private UserEntity    user;
  private LinearLayout  engineLayout;
  private LinearLayout  frameLayout;
  // 编辑类型：1 为发动机号，其余为车架号
  int                   pageType = 1;
  Context               context = this;

  private void bindViews() {
    titleBar = (TitleBarView) findViewById(R.id.engin_frame_title_bar);
    engineLayout = (LinearLayout) findViewById(R.id.car_engin_edit_root);
    frameLayout = (LinearLayout) findViewById(R.id.car_frame_edit_root);
    engineEdit = (ClearEditText) findViewById(R.id.et_engin_num);
    frameEdit = (ClearEditText) findViewById(R.id.et_frame_num);

    engineEdit.setTransformationMethod(new DigitMaskTransformation());
    frameEdit.setTransformationMethod(new DigitMaskTransformation());
  }

  /**
   * Adds the plate, engine and frame numbers under carno, engineno and classno to the map returned
   * by getSessionParams, logs them, and sends a POST whose reply is parsed as a PushDataEntity.
   */
  private void uploadCarInfo(String carNumber, String engin, String frame) {
    Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
    sessionParams.put("carno", carNumber);
    sessionParams.put("engineno", engin);
    sessionParams.put("classno", frame);
    DebugLog.i("carNo:" + carNumber + ",engineno:" + engin + ",classno:" + frame);
    RequestManager.getInstance().newGsonRequest(Request.Method.POST,
        "http://app1.autoservice.example/CarcareService/AutoInfo/upload",
        PushDataEntity.class, new CarNumSaveListener(EnginFrameEditActivity.this),
        new EnginFrameEditErrorListener(EnginFrameEditActivity.this), sessionParams);
  }

  private void setupViews() {
    user = UserSession.getInstance().getUser();
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setTVRightIsShow(true);
    titleBar.setTvRightText(R.string.save);
    titleBar.setBtnLeftOnclickListener(this);
    titleBar.setTvRightOnclickListener(this);
    // Both saved values are read in either mode, but only the one matching pageType is shown; a
    // null or empty value leaves the field blank with just the hint.
    String engin = user.getENGINENO();
    String frame = user.getVIN();
    if (1 == pageType) {
      frameLayout.setVisibility(View.GONE);
      engineLayout.setVisibility(View.VISIBLE);
      titleBar.setTitleText(R.string.change_engin_num);
      engineEdit.setHint(R.string.input_engin_num);
      if (!StringUtil.isNullOrEmpty(engin)) {
        engineEdit.setText(engin.toUpperCase());
      }
    } else {
      engineLayout.setVisibility(View.GONE);
      frameLayout.setVisibility(View.VISIBLE);
      titleBar.setTitleText(R.string.change_frame_num);
      frameEdit.setHint(R.string.input_frame_num);
      if (!StringUtil.isNullOrEmpty(frame)) {
        frameEdit.setText(frame.toUpperCase());
      }
    }
  }

  @Override
  public void onClick(View v) {
    // When ClickGuard reports a fast repeat, the click is dropped before the switch, so this
    // applies to the back button as well as to save.
    if (ClickGuard.isFastDoubleClick())
      return;

    switch (v.getId()) {
      case R.id.title_btn_left:
        this.finish();
        break;

      case R.id.title_tv_right:
        if (1 == pageType) {
          String newEngin = engineEdit.getText().toString().trim();
          // Trimmed input of one character or none is rejected: " A " trims to "A" and fails,
          // while "AB" passes.
          if (newEngin == null || newEngin.length() <= 1) {
            ToastUtil.showShort(context, "请输入发动机号！");
            return;
          }
          showLoading("正在处理...");
          // The fields not being edited come from the session user, with null or empty turned into
          // "", so the request always carries all three keys.
          String carno = user.getCARNO();
          String frame = user.getVIN();
          carno = StringUtil.isNullOrEmpty(carno) ? "" : carno;
          frame = StringUtil.isNullOrEmpty(frame) ? "" : frame;
          uploadCarInfo(carno, newEngin, frame);
        } else {
          String newFrame = frameEdit.getText().toString().trim();
          if (newFrame == null || newFrame.length() <= 1) {
            ToastUtil.showShort(context, "请输入车架号！");
            return;
          }
          showLoading("正在处理...");
          String carno = user.getCARNO();
          String engin = user.getENGINENO();
          carno = StringUtil.isNullOrEmpty(carno) ? "" : carno;
          engin = StringUtil.isNullOrEmpty(engin) ? "" : engin;
          uploadCarInfo(carno, engin, newFrame);
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_engin_frame_edit);
    // A missing extra reads as 0 and overrides the field's initial 1, so a launch without it opens
    // frame-number mode.
    pageType = getIntent().getIntExtra("ef_page_type", 0);
    bindViews();
    setupViews();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("EnginFrameEditActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("EnginFrameEditActivity");
    MobclickAgent.onResume(this);
  }
}
