/*
 * Manages the member's saved service addresses. onResume reloads the list each time the screen is
 * shown, so it is refreshed both on first display and on return from another screen. Requests are
 * built from a new map holding memberId (and id for deletes) plus a sign computed over those
 * entries. Tapping the add row opens ShipAddressActivity for a result, and any OK result is passed
 * straight back to this screen's caller before it closes. Long-press and item-click listeners are
 * attached in onCreate after the views are looked up.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.AddressAdapter;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.entity.bopaiaddress.UserAddress;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：服务地址设置
 *
 */
public class ServiceAddressActivity extends BaseActivity implements View.OnClickListener {

    Context context;
    private TitleBarView titleBar;
    private ListView addressList;
    private String tag = "ServiceAddressActivity";
    private ImageView adImage;
    private LinearLayout addAddressLayout;
    /**
     * This is replaced on each non-empty load in showAddresses.
     */
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceaddress);
        context = this;
        initViews();

        addressList.setOnItemLongClickListener(new ServiceAddressLongClickListener(this));

        addressList.setOnItemClickListener(new ServiceAddressItemClickListener(this));
    }

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.service_address_titleBar);
        adImage = (ImageView) findViewById(R.id.imgAds);
        addAddressLayout = (LinearLayout) findViewById(R.id.lin_insert_view);
        addressList = (ListView) findViewById(R.id.adsList);
        addAddressLayout.setOnClickListener(this);
        setupTitleBar();
    }

    private void setupTitleBar() {
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setTitleText(getString(R.string.address_list));
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(new ServiceAddressBackClickListener(this));
    }

    /**
     * 功能：获取地址列表
     *
     */
    private void loadAddresses() {
        Map<String, String> paramMap = UserSession.getInstance().getSessionParams();

        // A new map is used instead of the session map, so only memberId, taken from the session's
        // "userid" entry, is sent with the sign.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", paramMap.get("userid"));
        // The sign is computed from the map as it is filled at this point, so it is put after the
        // other entries.
        map.put("sign", CarcareVeryfy.getMySign(map));

        RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/memberAddress/list",
                new ServiceAddressLoadListener(this), new ServiceAddressLoadErrorListener(this), map);
    }

    /**
     * 功能：删除地址
     *
     * @param id       地址id
     * @param position 位置
     * @param memberId 会员id
     */
    public void deleteAddress(int id, final int position, int memberId) {
        Map<String, String> map = new HashMap<>();
        // The ints are turned into strings by concatenation. For example, memberId 42 becomes
        // "42".
        map.put("memberId", "" + memberId);
        map.put("id", "" + id);
        map.put("sign", CarcareVeryfy.getMySign(map));

        // The response listener is given the list position and the address id along with the
        // activity.
        RequestManager.getInstance().newStringRequest(Request.Method.POST, "http://store.carservice.example/memberAddress/delete",
                new DeleteAddressResponseListener(this, position, id), new ServiceAddressDeleteErrorListener(this), map);
    }

    /**
     * 功能：显示地址
     *
     * @param address address
     */
    public void showAddresses(UserAddress address) {

        // A new adapter is set only when there is at least one address. With an empty list, the
        // ListView keeps whatever adapter it already had. getInfo() is dereferenced directly here.
        if (!address.getInfo().isEmpty()) {

            addressAdapter = new AddressAdapter(context, address.getInfo());
            addressList.setAdapter(addressAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is checked, not requestCode. An OK result reads the "enriry" extra,
        // returns it to this activity's caller under "addressEnriry", and closes this screen.
        if (resultCode == RESULT_OK) {
            AddressEnriry enriry = (AddressEnriry) data.getSerializableExtra("enriry");

            Intent intent = new Intent();
            intent.putExtra("addressEnriry", enriry);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is built on every click, including clicks that fall to the default
        // branch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lin_insert_view:
                intent.setClass(context, ShipAddressActivity.class);
                // 201 is the request code; onActivityResult does not compare against it.
                startActivityForResult(intent, 201);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
        // The reload happens here and not in onCreate, so the list is fetched again after
        // returning from the add screen.
        loadAddresses();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }
}
