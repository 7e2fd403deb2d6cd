/*
 * Lets the user pick a city from a province list and a city list inside a DrawerLayout. onCreate
 * looks up the views, then posts the session parameters for the city list with a loading dialog
 * shown, and only then attaches the click listeners to both lists. showCities binds the province
 * list once the data arrives. onResume and onPause report page starts and ends under the same tag.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.city.CityAdapter;
import com.jalleto.carcare.entity.Illegal.InfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 功能：选择城市
 *
 */
public class SelectCityActivity extends BaseActivity {

    private TitleBarView titleBar;
    Context context;
    DrawerLayout drawerLayout;
    /**
     * The same tag goes into the debug log and into both analytics page calls, so the page start
     * and end match.
     */
    String tag = "SelectCityActivity";

    private ListView provinceList;
    ListView cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        context = this;

        initViews();
        // loadCities shows the loading dialog; the request's listeners are given this activity.
        loadCities();

        // The listeners are attached after initViews because provinceList and cityList are null
        // until it has run.
        provinceList.setOnItemClickListener(new SelectCityItemClickListener(this));
        cityList.setOnItemClickListener(new SubCityItemClickListener(this));
    }

    private void initViews() {
        provinceList = (ListView) findViewById(R.id.proListView);
        cityList = (ListView) findViewById(R.id.cityListView);
        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setTitleText("城市选择");
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(new SelectCityBackListener(this));
    }

    /**
     * 功能：加载城市列表
     *
     */
    private void loadCities() {
        showLoading("正在载入中....");
        Map<String, String> paramMap = UserSession.getInstance()
                .getSessionParams();
        // This logs the whole session parameter map before it is sent.
        DebugLog.i(tag + "--------" + paramMap);
        RequestManager.getInstance().newStringRequest(
                Request.Method.POST,
                "http://app1.carservice.example/CarcareService/Violation/eclicksCityList",
                new CityResponseListener(this),
                new SelectCityErrorListener(this),
                paramMap);
    }

    /**
     * 功能：显示省份列表
     *
     * @param info info
     */
    public void showCities(InfoEntity info) {
        // When the list is null, the province list keeps no adapter and stays empty.
        if (info.getList() != null) {
            CityAdapter adapter = new CityAdapter(info.getList(), context);
            provinceList.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These calls pair with the ones in onPause and use the same tag.
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }
}
