/*
 * Shows one fuel-log entry for editing and sends the edited values back to the server. onCreate
 * reads the entry from the "fuel" intent extra, fills the form with fillData and places the
 * station on the map; the text watchers are attached only after that. Tapping the fuel-type label
 * opens a choice dialog. The title bar's right action validates volume and price and calls
 * submitUpdate, whose reply goes to FuelUpdateResponseListener. The activity forwards its
 * lifecycle calls to the map view and also acts as the map's info-window adapter and location
 * source.
 */
package com.jalleto.carcare.ui.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;
import com.jalleto.carcare.entity.fuel.UpdateDataEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class FuelreInfoActivity extends BaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter,LocationSource {

    
    TitleBarView titleBar;
    private TextView mileageText, surplusText;
    EditText oilMassEdit, priceEdit;
    Context context;
    private AMap aMap;
    private MapView mapView;

    /**
     * Entry being edited, taken from the intent. When the extra is missing it is null, and the
     * form is left unfilled.
     */
    private FuelLogListEntity fuelLog;
    private Marker marker;
    private InputMethodManager imm;
    TextView thisPriceText, fuelLabelText;
    /**
     * Station position parsed from the entry's gps text. It stays null until fillData finds both
     * parts, which activate checks.
     */
    private LatLng latLng;

    private void fillData() {

        priceEdit.setText(String.format("%.2f", fuelLog.getFuelPrice()));
        fuelLabelText.setText(fuelLog.getFuelLabel());
        surplusText.setText(String.format("%.1f", fuelLog.getNewFuel()));
        // Volume added at this fill is newFuel minus oldFuel, rounded to whole units: 45.6 and
        // 10.2 give 35.4, shown as "35".
        oilMassEdit.setText(String.format("%.0f", fuelLog.getNewFuel() - fuelLog.getOldFuel()));
        mileageText.setText(String.valueOf(fuelLog.getNewRecords()));

        // The total is computed from the texts just written rather than from the entry. For
        // example, price "7.35" times volume "35" gives 257.25, shown as "257". A parse failure is
        // swallowed and leaves the total empty.
        try {
            double price = Double.parseDouble(priceEdit.getText().toString());
            double massAmount = Double.parseDouble(oilMassEdit.getText().toString());
            double amount = price * massAmount;
            thisPriceText.setText(String.format("%.0f", amount));
        } catch (Exception e) {
        }

        String name = fuelLog.getgStationName();
        String gps = fuelLog.getGps();
        // gps holds longitude then latitude, separated by a comma, while LatLng takes latitude
        // first: "116.40,39.90" becomes LatLng(39.90, 116.40). Fewer than two parts means no
        // marker is added.
        String[] gpsSplit = gps.split(",");
        if (gpsSplit.length >= 2) {
            String longitude = gpsSplit[0];
            String lantitude = gpsSplit[1];
            latLng = new LatLng(Double.parseDouble(gpsSplit[1]), Float.parseFloat(gpsSplit[0]));
            addMarker(latLng, name);
        }

    }


    private void initViews(Bundle savedInstanceState) {

        titleBar = (TitleBarView) findViewById(R.id.fuel_title_bar);

        mileageText = (TextView) findViewById(R.id.tvMileage);
        oilMassEdit = (EditText) findViewById(R.id.edtOilmass);
        surplusText = (TextView) findViewById(R.id.tvSurplus);
        fuelLabelText = (TextView) findViewById(R.id.tvfuelLabel);
        fuelLabelText.setOnClickListener(this);
        priceEdit = (EditText) findViewById(R.id.edtPrice);
        thisPriceText = (TextView) findViewById(R.id.tvThisPrice);
        mapView = (MapView) findViewById(R.id.map);
        // mapView.onCreate gets the saved state before getMap is used. The other lifecycle calls
        // are forwarded in onResume, onPause, onDestroy and onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setInfoWindowAdapter(this);
        initTitleBar();
    }


    private void addMarker(LatLng latLng, String name) {

        // The snippet carries the station name, which getInfoWindow displays. The window is opened
        // at once, and the camera centres on the point at zoom level 15.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.snippet(name);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.fuel_location));
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        // 改变可视范围
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * 标题栏设置
     */
    private void initTitleBar() {
        titleBar.setTitleText(getString(R.string.fuel_log));
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        // The right text action is the submit trigger handled in onClick.
        titleBar.setTVRightIsShow(true);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTvRightOnclickListener(this);
    }

    private void showFuelTypeDialog() {
        final String[] items = { "90#", "93#", "97#" };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择汽油的类型");
        // No item is preselected (-1). The choice is handled by FuelTypeDialogListener, which
        // receives the same array.
        builder.setSingleChoiceItems(items, -1, new FuelTypeDialogListener(this, items));
        builder.show();
    }

    /**
     * oilMass itself is not sent. The server gets the resulting tank value newfuel alongside the
     * unchanged oldFuel: an entry of 35 with oldFuel 10.2 sends newFuel 45.2. The fuel label is
     * read from the text view at submit time.
     */
    public void submitUpdate(String oilMass, String price, double newfuel) {
        showLoading("正在提交...");
        Map<String, String> params = UserSession.getInstance().getSessionParams();
        params.put("fuelLogId", String.valueOf(fuelLog.getId()));
        params.put("fuelLabel", fuelLabelText.getText().toString());
        params.put("fuelPrice", price);
        // String.valueOf turns a null station name into the text "null".
        params.put("gStationName", String.valueOf(fuelLog.getgStationName()));

        params.put("newFuel", String.valueOf(newfuel));
        params.put("oldFuel", String.valueOf(fuelLog.getOldFuel()));

        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "http://app1.service.example/CarcareService/tank/updateFuelLog", UpdateDataEntity.class,
                new FuelUpdateResponseListener(this), new FuelUpdateErrorListener(this), params);

    }


    /**
     * The map may call this as soon as setMyLocationEnabled runs in initViews, before fuelLog and
     * latLng are set, hence the null checks. The listener passed in is not stored.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener arg0) {
        if (latLng != null && fuelLog != null) {
            addMarker(latLng, fuelLog.getgStationName());
        }
    }

    @Override
    public void deactivate() {

    }

    /**
     * getInfoWindow builds a full view for every marker, so no separate contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }


    @SuppressLint("InflateParams")
    @Override 
    public View getInfoWindow(Marker arg0) {
        // Inflated with a null parent because the map hosts the window. The view shows the
        // marker's snippet, which addMarker sets to the station name.
        View contents = getLayoutInflater().inflate(R.layout.addgeo_info_window, null);
        TextView info = (TextView) contents.findViewById(R.id.tvRadius);
        info.setTextSize(14f);
        info.setTextColor(getResources().getColor(R.color.black_color));
        info.setText(arg0.getSnippet());
        return contents;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            FuelreInfoActivity.this.finish();
            break;

        case R.id.title_tv_right:
            String oilMass = oilMassEdit.getText().toString().trim();
            String price = priceEdit.getText().toString().trim();
            imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(oilMassEdit.getWindowToken(), 0);

            try {
                // Parsing sits inside the try, so empty or non-numeric text throws
                // NumberFormatException and ends in the same toast as an empty field. newfuel is
                // the tank value after the fill. A break inside the zero checks leaves the whole
                // switch, so nothing is sent.
                double newfuel = Double.parseDouble(oilMass) + fuelLog.getOldFuel();
                if (Double.parseDouble(oilMass) == 0) {
                    ToastUtil.showShort(FuelreInfoActivity.this, "油量必须大于0");
                    break;
                }
                if (Double.parseDouble(price) == 0) {
                    ToastUtil.showShort(FuelreInfoActivity.this, "单价必须大于0");
                    break;
                }
                // A request goes out only if both texts are non-empty and the resulting tank value
                // is positive.
                if (!StringUtil.isNullOrEmpty(oilMass) && !StringUtil.isNullOrEmpty(price) && (newfuel > 0)) {
                    submitUpdate(oilMass, price, newfuel);
                } else {
                    ToastUtil.showShort(FuelreInfoActivity.this, "不能为空");

                }
            } catch (Exception e) {
                ToastUtil.showShort(FuelreInfoActivity.this, "不能为空");
            }

            break;
        case R.id.tvfuelLabel:
            imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(oilMassEdit.getWindowToken(), 0);
            showFuelTypeDialog();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuelre_info);
        context = FuelreInfoActivity.this;
        // imm must be set before any click can arrive, since both click branches use it.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews(savedInstanceState);
        Intent intent = getIntent();
        // Entry passed by the caller under the "fuel" key.
        fuelLog = (FuelLogListEntity) intent.getSerializableExtra("fuel");
        if (fuelLog != null) {
            fillData();
        }


        // Watchers are added after fillData, so the texts set there do not fire them; only later
        // edits do.
        priceEdit.addTextChangedListener(new FuelPriceWatcher(this));
        // This local instance shadows the field and is used only for this one call.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);

        oilMassEdit.addTextChangedListener(new FuelVolumeWatcher(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("FuelreInfoActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("FuelreInfoActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


}
