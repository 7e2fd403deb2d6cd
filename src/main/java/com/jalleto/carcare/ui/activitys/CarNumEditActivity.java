/*
 * Edits the car's licence plate as a province prefix, chosen from a popup list, plus the typed
 * remainder. initData splits the user's stored CARNO into those two parts and loads the province
 * list from the comma-separated asset car_province.txt. Save joins the two parts and uploads them
 * with the user's stored engine number and VIN, using an empty string for either when it is
 * missing. Picking a popup item sets the prefix and closes the popup.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.CarNumPrefixAdapter;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.CarNumPopupWindow;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class CarNumEditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    // init views
    private TitleBarView titleBar;
    private LinearLayout provinceRoot;
    ClearEditText carNumEdit;
    TextView provinceText;
    private CarNumPopupWindow provincePopup;

    private CarNumPrefixAdapter provinceAdapter;
    private ArrayList<String> provinceList = new ArrayList<String>();
    Context context;
    private UserEntity currentUser;

    /**
     * Sets context to this activity during construction.
     */
    public CarNumEditActivity() {
        context = CarNumEditActivity.this;
    }

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.car_num_edit_title_bar);

        provinceRoot = (LinearLayout) findViewById(R.id.ll_province_root);
        carNumEdit = (ClearEditText) findViewById(R.id.cet_car_num);
        provinceText = (TextView) findViewById(R.id.tv_car_num_province);

        provinceRoot.setOnClickListener(this);
    }

    /**
     * Sends the plate as carno, the engine number as engineno and the VIN as classno, on top of
     * the session parameters, expecting a PushDataEntity.
     */
    private void uploadCarInfo(String carNo, String engineno, String classno) {
        Map<String, String> headers = UserSession.getInstance().getSessionParams();
        headers.put("carno", carNo);
        headers.put("engineno", engineno);
        headers.put("classno", classno);
        DebugLog.i("carNo:" + carNo + ",engineno:" + engineno + ",classno:" + classno);
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://api.example/CarcareService/AutoInfo/upload", PushDataEntity.class,
                new CarNumEditResponseListener(this), new CarNumEditErrorListener(this), headers);
    }

    private void initData() {
        currentUser = UserSession.getInstance().getUser();
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(R.string.select_cp_no);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setTVRightIsShow(true);
        titleBar.setTvRightText(R.string.save);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTvRightOnclickListener(this);
        // 检测carNo是否为空
        String carNo = currentUser.getCARNO();
        if (!StringUtil.isNullOrEmpty(carNo)) {
            // The first character is taken as the province prefix. For example, CARNO "Xab123"
            // gives the prefix "X" and shows "AB123" after toUpperCase.
            String prefix = carNo.substring(0, 1);
            String number = carNo.substring(1);
            provinceText.setText(prefix);
            carNumEdit.setText(number.toUpperCase());
        }
        // list
        provinceAdapter = new CarNumPrefixAdapter(context, provinceList);
        provincePopup = new CarNumPopupWindow(this, provinceAdapter, this);
        // The adapter is refreshed only when the asset produced entries.
        if (loadProvinceList()) {
            provinceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the asset text, splits it on commas and replaces the list contents. For example,
     * "A,B,C" gives three entries and returns true. For null or empty text, the list is left as it
     * was and false is returned.
     */
    private boolean loadProvinceList() {
        String str = FileUtils.getFromAssets(context, "car_province.txt");
        boolean isOK = false;
        if (!StringUtil.isNullOrEmpty(str)) {
            String[] tmpStr = str.split(",");
            DebugLog.i("tmpStr:" + tmpStr[1]);
            provinceList.clear();
            for (int i = 0; i < tmpStr.length; i++) {
                provinceList.add(tmpStr[i]);
            }
            isOK = true;
        }
        return isOK;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_province_root:
            // 显示PopUpWindow
            DebugLog.i("-------->");
            // Hides the soft keyboard for carNumEdit before the popup opens.
            UIUtils.collapseSoftInputMethod(this.context, carNumEdit);
            provinceAdapter.notifyDataSetChanged();

            // Shows the popup at the bottom centre of the car_num_root view, with no offset.
            provincePopup.showAtLocation((View) findViewById(R.id.car_num_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;
        case R.id.title_btn_left:
            finish();
            break;
        case R.id.title_tv_right:
            // 保存车牌号
            String prefix = provinceText.getText().toString().trim();
            String number = carNumEdit.getText().toString().trim();
            if (prefix != null && !"".equals(prefix)) {
                if (number != null && !"".equals(number)) {
                    showLoading("正在处理...");
                    String carNo = prefix + number;
                    String engineno = currentUser.getENGINENO();
                    String classno = currentUser.getVIN();
                    // A null or empty engine number or VIN is replaced by "", so each header is
                    // given a string.
                    engineno = StringUtil.isNullOrEmpty(engineno) ? "" : engineno;
                    classno = StringUtil.isNullOrEmpty(classno) ? "" : classno;
                    uploadCarInfo(carNo, engineno, classno);
                } else {
                    ToastUtil.showShort(this, "请填写号码！");
                }
            } else {
                ToastUtil.showShort(this, "请选择省份！");
            }

            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_num_edit);
        initViews();
        initData();
    }

    @Override
    public void onItemClick(AdapterView<?> prefixListView, View view, int position, long row) {
        // The tapped position is mapped to its prefix through the adapter, and the popup closes
        // after the pick.
        provinceText.setText(provinceAdapter.getPrefix(position));
        provincePopup.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page that onResume opened under the same name.
        MobclickAgent.onPageEnd("CarNumEditActivity");
        
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CarNumEditActivity");
        MobclickAgent.onResume(this);
    }
}
