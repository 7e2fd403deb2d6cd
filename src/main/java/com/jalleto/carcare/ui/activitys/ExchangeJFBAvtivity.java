/*
 * Lets the user exchange reward points into an Alipay account. A JfbAccountPopupWindow gathers the
 * account and reports back through onResult, and an amount string returns through onActivityResult
 * under request code 7. When the user's INFOFLAG is 2, the stored Alipay code is shown and the
 * point count is requested at once; otherwise ExchangeLayoutWaiter is posted to the Handler
 * instead. A notice dialog opens on every create, and Umeng analytics is told of page start and
 * end on resume and pause.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.listener.VolleyErrorListener;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.JfbAccountPopupWindow;
import com.jalleto.carcare.ui.widgets.JfbAccountPopupWindow.ResultCallback;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.util.Map;

public class ExchangeJFBAvtivity extends BaseActivity implements ResultCallback {

  private TitleBarView                 titleBar;
  private JfbAccountPopupWindow        popupWindow;
  private TextView                     zfbMoneyText;
  private View                         zfbLayout;
  View                                 rootView;
  private UserEntity                   user;
  private int                          statusBarHeight; // 状态栏的高度
  Context                              context = this;
  TextView                             remainRewardText;
  Button                               exchangeButton;
  int                                  defaultCount = 5;
  Handler                              handler;
  private TextView                     rewardCountText;

  private TextView                     accountText;

  /**
   * 获得状态栏的高度
   */
  private int getStatusBarHeight(Context context) {
    int statusHeight = 0;
    try {
      // Reads the platform's internal dimension status_bar_height through reflection; if any step
      // throws, the top edge of the window's visible display frame is used instead.
      Class<?> c = Class.forName("com.android.internal.R$dimen");
      Object o = c.newInstance();
      Field field = c.getField("status_bar_height");
      int x = (Integer) field.get(o);
      statusHeight = context.getResources().getDimensionPixelSize(x);
    } catch (Exception e) {
      e.printStackTrace();
      Rect frame = new Rect();
      getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
      statusHeight = frame.top;
    }
    return statusHeight;
  }

  private void initViews() {
    rootView = findViewById(R.id.exchange_jfb_root);
    titleBar = (TitleBarView) findViewById(R.id.exchange_jfb_title_bar);
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setTitleText("兑换挣点");
    titleBar.setBtnLeftOnclickListener(new ExchangeCloseClickListener(this));

    zfbLayout = findViewById(R.id.ll_zfb_root);
    zfbMoneyText = (TextView) findViewById(R.id.tvZFBmoney);

    rewardCountText = (TextView) findViewById(R.id.ed_reward_count);
    accountText = (TextView) findViewById(R.id.tv_right_account);
    remainRewardText = (TextView) findViewById(R.id.tv_remain_reward);
    exchangeButton = (Button) findViewById(R.id.btn_exchange_to_jfb);
    exchangeButton.setOnClickListener(new ExchangeEmptyClickListener(this));
    zfbLayout.setOnClickListener(new ExchangeMoneyListClickListener(this));

  }

  private void loadUserInfo() {
    user = UserSession.getInstance().getUser();
    // Only an INFOFLAG of 2 fills the account and requests the count right away. Any other value
    // posts ExchangeLayoutWaiter, which runs on the main thread after onCreate returns, so handler
    // must already be assigned.
    if (user.getINFOFLAG() == 2) {
      accountText.setText(user.getALIPAY_CODE());
      loadEpCount();
    } else {
      ExchangeLayoutWaiter calculationRunnable = new ExchangeLayoutWaiter(this);
      handler.post(calculationRunnable);
    }

  }

  /**
   * Sizes the popup to the display height minus the status bar, for example 1920 - 75 = 1845
   * pixels, and anchors it to the bottom centre of the root view; statusBarHeight must already be
   * set by onCreate.
   */
  final void showPopup() {
    DisplayMetrics outMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    int designedPopupHeight = outMetrics.heightPixels - statusBarHeight;
    popupWindow.setHeight(designedPopupHeight);
    popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  /**
   * Used when the popup reports code 1: shows the user's Alipay code and requests the point count
   * again.
   */
  private void fillAccount() {
    accountText.setText(user.getALIPAY_CODE());
    loadEpCount();
  }

  /**
   * Posts the session parameters and expects an EPCountEntity; success goes to
   * ExchangeEpCountListener and failure to the shared VolleyErrorListener.
   */
  private void loadEpCount() {
    Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
    RequestManager.getInstance().newGsonRequest(Request.Method.POST,
        "http://app1.autoservice.example/CarcareService/epoint/getEPcount",
        EPCountEntity.class, new ExchangeEpCountListener(this),
        new VolleyErrorListener(ExchangeJFBAvtivity.this), sessionParams);
  }

  /**
   * The dialog's only button is handled by ExchangeBackClickListener, which is given this
   * activity.
   */
  public void showNoticeDialog() {
    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
    alertDialogBuilder
        .builder()
        .setTitle("提示")
        .setMessage(
            "亲爱的车主，即日起至2015年12月31日，挣点提现忍泪暂别乐行平台～，您可通过挣点兑换更多超值服务！")
        .setPositiveButton("我知道了", new ExchangeBackClickListener(this)).show();
  }

  @Override
  public void onResult(int resultCode) {
    // Code 1 refreshes the account and count, code 2 shows a failure alert whose button goes to
    // ExchangeDialogDismissListener, and any other code is ignored.
    if (1 == resultCode) {
      fillAccount();
    } else if (2 == resultCode) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(R.string.prompt );
      builder.setMessage("提交失败");
      builder.setPositiveButton(R.string.confirm , new ExchangeDialogDismissListener(this));
      builder.create().show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply to request 7 is used, so data is read only in that case; its "money"
    // string is shown unchanged in the Alipay amount field.
    if (resultCode == RESULT_OK) {
      if (7 == requestCode) {

        String money = data.getStringExtra("money");
        zfbMoneyText.setText(money);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_jfb);
    PushAgent.getInstance(this).onAppStart();
    showNoticeDialog();
    // The Handler and the status bar height are prepared before the popup and views, because
    // loadUserInfo may post to handler and showPopup reads the height.
    handler = new Handler();
    statusBarHeight = getStatusBarHeight(context);
    // The popup receives this activity both as its host and as the ResultCallback that later gets
    // onResult.
    popupWindow = new JfbAccountPopupWindow(ExchangeJFBAvtivity.this, this, 1);
    initViews();
    loadUserInfo();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("ExchangeJFBAvtivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("ExchangeJFBAvtivity");
    MobclickAgent.onResume(this);
  }
}
