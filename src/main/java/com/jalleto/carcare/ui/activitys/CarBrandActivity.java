/*
 * Shows the car brands as a list with an alphabetic side bar. initViews binds CarBrandAdapter to
 * brandList, hooks the side bar to its letter dialog and a listener that holds this activity, then
 * shows a loading view and requests the brand list. The reply comes back as a raw string and is
 * passed to CarBrandResponseListener, with failures going to CarBrandErrorListener, both holding
 * this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.BrandEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.click.ClickGuard;
import com.jalleto.carcare.ui.widgets.sort.BrandComparator;
import com.jalleto.carcare.ui.widgets.sort.CarBrandAdapter;
import com.jalleto.carcare.ui.widgets.sort.CharacterParser;
import com.jalleto.carcare.ui.widgets.sort.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarBrandActivity extends BaseActivity implements View.OnClickListener {
    // init views
    private TitleBarView titleBar;
    private SideBar sideBar;
    private TextView letterDialog;

    ListView brandListView;
    CarBrandAdapter brandAdapter;
    Context context = this;
    /**
     * Created empty when the activity is constructed and handed to the adapter in initViews.
     */
    List<BrandEntity> brandList = new ArrayList<BrandEntity>();
    private CharacterParser pinyinHelper;
    BrandComparator brandComparator;
    Map<String, ArrayList<BrandEntity>> brandMap;

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.car_barnd_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE); // title
                                                                        // bar
        titleBar.setTitleText(R.string.select_brand);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterDialog = (TextView) findViewById(R.id.dialog);

        brandListView = (ListView) findViewById(R.id.lv_car_brand);
        brandAdapter = new CarBrandAdapter(this, brandList);
        brandListView.setAdapter(brandAdapter);

        pinyinHelper = CharacterParser.getInstance();
        brandComparator = new BrandComparator();
        // The side bar gets the dialog TextView and a touch listener that is given this activity.
        sideBar.setTextView(letterDialog);
        sideBar.setOnTouchingLetterChangedListener(new CarBrandSideBarListener(this));
        // The request is fired from inside initViews, so the load begins during onCreate.
        showLoading("正在加载...");
        loadBrands();

    }

    private void loadBrands() {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        // Uses newStringRequest, so the body is not mapped to an entity class here, unlike the
        // other screens' Gson requests.
        RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://api.example/CarcareService/autoType/getAutoBrand",
                new CarBrandResponseListener(this), new CarBrandErrorListener(this), headers);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            // ClickGuard filters rapid repeat taps, so a double tap on back calls finish only
            // once.
            if (!ClickGuard.isFastDoubleClick()) {
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CarBrandActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CarBrandActivity");
        MobclickAgent.onResume(this);
    }
}
