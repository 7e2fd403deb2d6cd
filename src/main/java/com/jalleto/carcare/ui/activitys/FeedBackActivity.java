/*
 * Collects free-text feedback and posts it to the server with the user's session parameters.
 * initViews wires both the title bar back button and the publish button to onClick. Publishing
 * checks that the text is not null or empty, shows a loading indicator and sends it under the key
 * "info". The reply is handled by FeedBackResponseListener or FeedBackErrorListener, each given
 * this activity. Empty input only shows a short toast and sends nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 问题反馈页面
 * 
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
  private TitleBarView titleBar;
  private EditText     contentEdit;
  private Button       publishButton;
  private UserEntity   user;
  Context              context = this;

  private void initViews() {
    titleBar = (TitleBarView) findViewById(R.id.feed_back_title_bar);
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setTitleText(R.string.problems_feed_back);
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setBtnLeftOnclickListener(this);
    contentEdit = (EditText) findViewById(R.id.feedback_content);
    publishButton = (Button) findViewById(R.id.feedback_publish);
    publishButton.setOnClickListener(this);
  }

  /**
   * Adds the text under "info" to the map from getSessionParams and posts it, parsing the reply as
   * a PushDataEntity.
   */
  private void submitFeedback(String feedbackContent) {
    Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
    sessionParams.put("info", feedbackContent);
    RequestManager.getInstance().newGsonRequest(Request.Method.POST,
        "http://app1.autoservice.example/CarcareService/feedback/commit",
        PushDataEntity.class, new FeedBackResponseListener(FeedBackActivity.this),
        new FeedBackErrorListener(FeedBackActivity.this), sessionParams);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.feedback_publish:
        // The text is sent as typed, without trimming; only StringUtil.isNullOrEmpty decides
        // whether it may be submitted.
        String content = contentEdit.getText().toString();
        if (!StringUtil.isNullOrEmpty(content)) {
          // The loading indicator is shown before the request is queued; nothing in this class
          // hides it again.
          showLoading("正在提交...");
          submitFeedback(content);
        } else {
          ToastUtil.showShort(context, "提交内容不能为空！");
        }
        break;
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
    setContentView(R.layout.activity_feed_back);
    user = UserSession.getInstance().getUser();
    initViews();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("FeedBackActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("FeedBackActivity");
    MobclickAgent.onResume(this);
  }
}
