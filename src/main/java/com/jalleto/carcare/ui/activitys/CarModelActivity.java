/*
 * Lists the car models of one brand. onCreate builds the list view and adapter first, then reads
 * the "brand_key" extra. If the key is non-empty, it shows a loading view and posts getAutoModel.
 * The reply is parsed into ModelRootEntity and passed to CarModelResponseListener, and taps on
 * list items go to CarModelItemClickListener, both given this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.ModelListAdapter;
import com.jalleto.carcare.entity.ModelEntity;
import com.jalleto.carcare.entity.ModelRootEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class CarModelActivity extends BaseActivity implements View.OnClickListener {
    // init views
    private TitleBarView titleBar;
    private ListView modelListView;
    ModelListAdapter modelAdapter;
    Context context = this;

    /**
     * The backing list given to ModelListAdapter together with the ListView.
     */
    ArrayList<ModelEntity> models = new ArrayList<ModelEntity>();

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.car_model_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTitleText(R.string.select_model);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);
        modelListView = (ListView) findViewById(R.id.car_model_list);
        modelAdapter = new ModelListAdapter(this, models, modelListView);
        modelListView.setAdapter(modelAdapter);
        modelListView.setOnItemClickListener(new CarModelItemClickListener(this));
    }

    private void loadModels(String id) {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        // The brand key from the intent is sent under the header name "brandId".
        headers.put("brandId", id);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/autoType/getAutoModel", ModelRootEntity.class,
                new CarModelResponseListener(this), new CarModelErrorListener(this), headers);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            finish();
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model);
        // Views are set up before the request, so the adapter exists by the time a response
        // listener runs.
        initViews();
        String brandKey = getIntent().getStringExtra("brand_key");
        DebugLog.i("brandId--->" + brandKey);
        // A null or empty key means no request and no loading view, and the list stays empty.
        if (!StringUtil.isNullOrEmpty(brandKey)) {
            showLoading("正在加载...");
            loadModels(brandKey);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CarModelActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CarModelActivity");
        MobclickAgent.onResume(this);
    }
}
