/*
 * Collects a name, mobile number and street address and posts them to the store server, either as
 * a new member address or as an edit of an existing one. onCreate fills the read-only city text
 * from the app cache. When the launching intent carries an "address" extra, onCreate also prefills
 * the form and stores that address's id in the add button's tag. The button click validates the
 * fields and uses that tag to choose between the add and update requests. Each request appends a
 * sign entry computed from its other parameters.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ShipAddressActivity extends BaseActivity implements View.OnClickListener {
    private ClearEditText nameEdit,streetEdit, phoneEdit;
    private Button addButton;
    private TextView addressText;
    /**
     * Set to this activity in onCreate before any listener is wired, so the validation toasts in
     * onClick always have a context.
     */
    Context context;
    /**
     * Filled only in edit mode from the passed address, and read only on the update path, which
     * also needs edit mode; in add mode it stays null and the session's user id is sent instead.
     */
    private String memberId;
    /**
     * Reported by the paired onPageStart and onPageEnd calls in onResume and onPause.
     */
    private String pageName = "ShipAddressActivity";// 友盟页面控制
    private TitleBarView titleBar;// 标题部份。

    private void initViews() {
        titleBar= (TitleBarView) findViewById(R.id.address_titleBar);
        nameEdit = (ClearEditText) findViewById(R.id.edtName);
        phoneEdit = (ClearEditText) findViewById(R.id.edIphone);
        addressText = (TextView) findViewById(R.id.edtAddress);
        streetEdit = (ClearEditText) findViewById(R.id.edtStreet);
        addButton = (Button) findViewById(R.id.butAdd);
        addButton.setOnClickListener(this);
        initTitleBar();
    }
    private void initTitleBar() {
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(this.getString(R.string.add_address_title));
        titleBar.setBtnLeftWithSrc((R.drawable.title_back_img_bg));
        titleBar.setBtnLeftOnclickListener(new View.OnClickListener() {// 返回

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    // cityAddress is not sent to the server
    private void submitAddress(final String name, final String phoneNum, String cityAddress, final String street) {
        Map<String, String> params = new HashMap<String, String>();
        // This path needs a logged-in session, because the member id is read from the session
        // map's "userid" entry.
        Map<String, String> user = UserSession.getInstance().getSessionParams();
        params.put("name", name);
        params.put("memberId", user.get("userid"));
        params.put("mobile", phoneNum);
        params.put("detailAddr", street);
        // The sign is put last because it is computed from the map as filled so far; any parameter
        // added after this line would be sent but left out of the sign's input.
        params.put("sign", CarcareVeryfy.getMySign(params));

        RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/memberAddress/add",
                new ShipAddressSubmitResponseListener(this, name, phoneNum, street), new ShipAddressIgnoreErrorListener(this), params);

    }
    /**
     * Sends an edit of the address with the given id; unlike submitAddress it takes the member id
     * from the address being edited rather than from the session.
     */
    public void updateAddress(String addressId, final String name, final String phoneNum, final String detail, final String memberId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", memberId);
        params.put("name", name);
        params.put("mobile", phoneNum);
        params.put("detailAddr", detail);
        params.put("id", String.valueOf(addressId));
        // As in submitAddress, the sign goes in after every other field, the id included.
        params.put("sign", CarcareVeryfy.getMySign(params));
        RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/memberAddress/update",
                new ShipAddressSaveResponseListener(this, name, phoneNum, detail), new ShipAddressSaveErrorListener(this), params);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.butAdd:
                String user = nameEdit.getText().toString();
                String mobile = phoneEdit.getText().toString();
                String detailAddr = streetEdit.getText().toString();
                String forAddress = addressText.getText().toString();
                // Checks run in the order name, mobile, street, and each failure shows one toast
                // and returns, so only the first problem is reported; an empty name with a
                // malformed number shows only the name message.
                if (StringUtil.isNullOrEmpty(user)) {
                    ToastUtil.showShort(context, "姓名不能为空");
                    return;
                }
                if (StringUtil.isNullOrEmpty(mobile)) {
                    ToastUtil.showShort(context, "手机号码不能为空");
                    return;
                } else {
                    // The format check runs only on a non-empty number, so an empty field gets the
                    // empty-number message rather than the format one.
                    if (!UIUtils.isMobileNO(mobile)) {

                        ToastUtil.showShort(context, "手机号码格式不正确");

                        return;
                    }
                }

                if (StringUtil.isNullOrEmpty(detailAddr)) {
                    ToastUtil.showShort(context, "详细地址不能为空");
                    return;
                }
                // The tag is set only when onCreate received an address to edit, so a non-null tag
                // selects the update request; otherwise a new address is added.
                if (addButton.getTag()!=null){
                    updateAddress((String)addButton.getTag(),user,mobile,detailAddr,memberId);
                }else
                    submitAddress(user,mobile,forAddress,detailAddr);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipaddress);
        context =ShipAddressActivity.this;
        initViews();
        MainApp mainApp = MainApp.getInstance();
        String cityName = mainApp.getCache().getAsString("cityName");
        // The city label is filled from the app cache in both add and edit mode, not from the
        // address being edited.
        addressText.setText(cityName);
        AddressEnriry addressEnriry =  (AddressEnriry)getIntent().getSerializableExtra("address");
        if (addressEnriry!=null){
            titleBar.setTitleText("修改地址");
            nameEdit.setText(addressEnriry.getName());
            streetEdit.setText(addressEnriry.getDetailAddr());
            phoneEdit.setText(addressEnriry.getMobile());
            // Stored as a String because onClick casts the tag back to String when it builds the
            // update request.
            addButton.setTag(String.valueOf(addressEnriry.getId()));
            memberId=String.valueOf(addressEnriry.getMemberId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}
