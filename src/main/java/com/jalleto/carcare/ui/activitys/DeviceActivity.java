/*
 * Shows the signed-in user's device details on one screen. The bound device code, bind time and
 * login name come from the session user. The last-use time and online state come from a Status
 * object passed in the launching intent under "status". onCreate fetches the user before initViews
 * reads it, then applies the status after initViews, so a status code of 1 or 0 replaces the
 * bound/unbound label. The title bar back button is the only click wired up, and it closes the
 * screen; page start and end are reported to Umeng analytics in onResume and onPause.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.State.Status;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

public class DeviceActivity extends BaseActivity implements View.OnClickListener {

  private TitleBarView              titleBar;
  private TextView                  lastTimeText;
  private TextView                  currentStatusText;
  private TextView                  numText;
  private TextView                  bindTimeText;
  private TextView                  telText;
  private Context                   context = this;
  private UserEntity                user;

  private void initViews() {
    titleBar = (TitleBarView) findViewById(R.id.device_title_bar);
    lastTimeText = (TextView) findViewById(R.id.tv_device_lastTime);
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setTitleText(R.string.device_info);
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setBtnLeftOnclickListener(this);
    currentStatusText = (TextView) findViewById(R.id.tv_device_current);
    numText = (TextView) findViewById(R.id.tv_device_num);
    bindTimeText = (TextView) findViewById(R.id.tv_device_time);
    telText = (TextView) findViewById(R.id.tv_device_tel);

    // A null or empty vehicle code is treated as no device bound; the number, bind time and phone
    // fields then keep whatever the layout gives them.
    String deviceCode = user.getVEHICLE_DATA();
    if (StringUtil.isNullOrEmpty(deviceCode)) {
      currentStatusText.setText("未绑定");
    } else {
      currentStatusText.setText("已绑定");
      numText.setText(deviceCode);
      bindTimeText.setText(user.getBIND_TIME());
      telText.setText(user.getLOGINNAME());
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_btn_left:
        finish();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device);
    // The extra may be absent; a null status leaves the last-use field untouched and keeps the
    // bound/unbound label set by initViews.
    Status status = (Status) getIntent().getSerializableExtra("status");
    user = UserSession.getInstance().getUser();
    initViews();
    if (status != null) {
      lastTimeText.setText(status.getLastUseDate());
      // Codes other than 1 and 0 fall through both checks, so the label from initViews stays.
      if (status.getSTATUS() == 1) {
        currentStatusText.setText("正常");
      }
      if (status.getSTATUS() == 0) {
        currentStatusText.setText("离线");
      }
    }

  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("DeviceActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("DeviceActivity");
    MobclickAgent.onResume(this);
  }

}
