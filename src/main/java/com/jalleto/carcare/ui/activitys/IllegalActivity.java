/*
 * Collects the details for a traffic-violation query and starts the detail screen with them. The
 * form is prefilled in one of two ways. onCreate uses an InfoList passed in the starting intent,
 * and onActivityResult (request code 1) uses the city chosen in SelectCityActivity; both decide
 * which optional rows are visible and set registerUrl for cities that need an account. When the
 * query button is pressed, onClick checks only the visible rows, builds a string map of the values
 * and passes it to IllegaDetailsActivity inside a ParameterMap. The plate prefix comes from a
 * popup list filled from the car_province.txt asset and is set through onItemClick.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.CarNumPrefixAdapter;
import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.entity.Illegal.ParameterMap;
import com.jalleto.carcare.entity.Illegal.ParamsEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.UIUtils;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.CarNumPopupWindow;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.DigitMaskTransformation;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 违章查询
 */
public class IllegalActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set to this activity in onCreate before initViews runs, because the adapter and the asset
     * read use it.
     */
    private Context context;

    private TitleBarView titleBar;

    private CarNumPopupWindow provincePopup;

    private CarNumPrefixAdapter provinceAdapter;

    /**
     * Plate prefixes read from car_province.txt; loadProvinces fills the list and provinceAdapter
     * shows it in the popup.
     */
    private ArrayList<String> provinces = new ArrayList<String>();

    private TextView cityText;
    

    /**
     * Optional input rows; their visibility decides both what the user sees and which values
     * onClick checks and sends.
     */
    private View jianRow;
    private View cityRow;
    private View frameRow;
    private View engineRow;
    private View userNameRow;
    private View passwordRow;
    private View ownerRow;
    private View regCertRow;
    private View idNumRow;
    private View takeRow;
    

    /**
     * Both help icons open the same dialog through onClick.
     */
    private ImageView helpIconOne;
    private ImageView helpIconTwo;

    private Button queryButton;

    private TextView jianNameText;

    private ClearEditText carNumberEdit;

    private ClearEditText engineNumberEdit;

    private ClearEditText frameNumberEdit;

    private ClearEditText ownerEdit;

    private ClearEditText userNameEdit;

    private ClearEditText passwordEdit;

    private ClearEditText regCertEdit;

    private ClearEditText idNumEdit;
    
    private ToggleButton autoToggle;

    /**
     * Auto flag sent as "isAuto"; only the toggle listener and the onCreate prefill assign it, and
     * only with 0 or 1.
     */
    int isAuto = 0; 

    /**
     * Sent as "cid"; only onCreate sets it from the passed InfoList, so it stays 0 when none was
     * given.
     */
    private int cityId = 0;

    /**
     * City key sent with the query; it comes from InfoList in onCreate or from ParamsEntity after
     * a city is picked.
     */
    private String apiKey; // eclicksCity

    /**
     * Shown in the help dialog. It is reset to null whenever a city is loaded, then set only for
     * the three cities whose query needs an account.
     */
    String registerUrl; // 用户注册网址

    /**
     * Must run after setContentView so findViewById finds the layout's views; the row, help icon
     * and query listeners all go to this activity's onClick.
     */
    private void initViews() {
        jianRow = findViewById(R.id.rl_jian);
        cityRow = findViewById(R.id.rl_root_city);
        frameRow = findViewById(R.id.rel_cj);
        engineRow = findViewById(R.id.rel_fdj);
        userNameRow = findViewById(R.id.rel_userName);
        passwordRow = findViewById(R.id.rel_userPwd);
        ownerRow = findViewById(R.id.rel_carOwner);
        regCertRow = findViewById(R.id.rel_regcertcode);
        idNumRow = findViewById(R.id.rel_idnum);
        takeRow = findViewById(R.id.rel_take);
        jianRow.setOnClickListener(this);
        cityRow.setOnClickListener(this);
        queryButton = (Button) findViewById(R.id.butQuery);
        queryButton.setOnClickListener(this);

        jianNameText = (TextView) findViewById(R.id.tvJianName);
        carNumberEdit = (ClearEditText) findViewById(R.id.edtCarNumber);
        engineNumberEdit = (ClearEditText) findViewById(R.id.edtMotorNumber);
        frameNumberEdit = (ClearEditText) findViewById(R.id.edtCarJIa);
        ownerEdit = (ClearEditText) findViewById(R.id.edtCarOwner);
        userNameEdit = (ClearEditText) findViewById(R.id.edtUserName);
        passwordEdit = (ClearEditText) findViewById(R.id.edtUserPwd);
        regCertEdit = (ClearEditText) findViewById(R.id.edtRegcertcode);
        idNumEdit = (ClearEditText) findViewById(R.id.edtIdnum);
        autoToggle = (ToggleButton) findViewById(R.id.tb_take);

        helpIconOne = (ImageView) findViewById(R.id.bj7);
        helpIconTwo = (ImageView) findViewById(R.id.bj8);
        helpIconOne.setOnClickListener(this);
        helpIconTwo.setOnClickListener(this);

        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        cityText = (TextView) findViewById(R.id.tvCity);

        // The adapter and popup are built before loadProvinces fills the list, so the adapter is
        // refreshed only when the asset gave text; the popup reports item taps to onItemClick.
        provinceAdapter = new CarNumPrefixAdapter(context, provinces);
        provincePopup = new CarNumPopupWindow(this, provinceAdapter, this);
        boolean flag = loadProvinces();
        if (flag) {
            provinceAdapter.notifyDataSetChanged();
        }
        carNumberEdit.setTransformationMethod(new DigitMaskTransformation());
        engineNumberEdit.setTransformationMethod(new DigitMaskTransformation());
        frameNumberEdit.setTransformationMethod(new DigitMaskTransformation());
        initTitleBar();
        // Copies the toggle state into isAuto so the query map always carries 0 or 1.
        autoToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isAuto = 1;
                }else{
                    isAuto = 0;
                }
            }
        });
    }

    /**
     * Clicks on the left button arrive in onClick under title_btn_left, which closes the activity.
     */
    private void initTitleBar() {
        titleBar.setCommonTitle(0, 0, 8);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(this);
        titleBar.setTitleText("违章查询");
    }

    /**
     * Replaces the list contents with the comma-separated entries of the asset and returns true.
     * On null or empty text it leaves the list untouched and returns false. For example "A,B,C"
     * gives three prefixes, and a trailing comma adds no empty entry because String.split drops
     * trailing empty strings.
     */
    private boolean loadProvinces() {
        boolean flag = false;
        String provinceTxt = FileUtils.getFromAssets(context, "car_province.txt");
        if (!StringUtil.isNullOrEmpty(provinceTxt)) {
            String[] pros = provinceTxt.split(",");
            provinces.clear();
            for (int i = 0; i < pros.length; i++) {
                provinces.add(pros[i]);
            }
            flag = true;
        }

        return flag;
    }

    /**
     * Builds a confirm dialog whose message adds registerUrl on its own line; both button
     * listeners receive this activity.
     */
    public void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否前往注册" + "\n" + registerUrl);
        builder.setPositiveButton("确定", new IllegalOpenUrlDialogListener(this));
        builder.setNegativeButton("取消", new IllegalDialogNoOpListener(this));
        builder.show();
    }

    /**
     * Handles the SelectCityActivity result started with request code 1 from the city row; other
     * codes and cancelled results change nothing.
     */
    @Override
    // 返回city
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ParamsEntity entity = (ParamsEntity) data.getSerializableExtra("params");
            // Cleared first so that a city without account fields keeps no link from the previous
            // city.
            registerUrl = null;
            if (entity != null) {
                cityText.setText(entity.getCityName());
                apiKey = entity.getApikey();
                // Each code field below works the same way. An empty value hides its row;
                // otherwise the value is read as a length, where 0 asks for the whole number, a
                // positive n for the first n characters and a negative n for the last |n|. The
                // edit is cleared so text typed for the previous city is not sent.
                boolean engineStatus = StringUtil.isNullOrEmpty(entity.getEcode());

                if (!engineStatus) {
                    engineRow.setVisibility(View.VISIBLE);
                    int length = Integer.parseInt(entity.getEcode());
                    engineNumberEdit.setText(null);
                    if (length == 0) {
                        engineNumberEdit.setHint("请输入完整发动机号");
                    } else if (length > 0) {
                        engineNumberEdit.setHint("请输入前" + length + "位发动机号");
                    } else {
                        // Drops the minus sign from the string form: -6 becomes "-6", substring(1)
                        // gives "6", and the hint asks for the last 6 characters.
                        String str = String.valueOf(length).substring(1, String.valueOf(length).length());
                        engineNumberEdit.setHint("请输入后" + str + "位发动机号");
                    }
                } else {
                    engineRow.setVisibility(View.GONE);
                }

                boolean frameStatus = StringUtil.isNullOrEmpty(entity.getVcode());
                if (!frameStatus) {
                    frameRow.setVisibility(View.VISIBLE);
                    int length = Integer.parseInt(entity.getVcode());
                    frameNumberEdit.setText(null);
                    if (length == 0) {
                        frameNumberEdit.setHint("请输入完整车架号");
                    } else if (length > 0) {
                        frameNumberEdit.setHint("请输入前" + length + "位车架号");
                    } else {
                        String str = String.valueOf(length).substring(1, String.valueOf(length).length());
                        frameNumberEdit.setHint("请输入后" + str + "位车架号");
                    }
                } else {
                    frameRow.setVisibility(View.GONE);
                }

                // The owner value only switches the row on; unlike the code fields it carries no
                // length.
                boolean ownerStatus = StringUtil.isNullOrEmpty(entity.getOwner());
                if (!ownerStatus) {
                    ownerRow.setVisibility(View.VISIBLE);
                    ownerEdit.setText(null);
                    ownerEdit.setHint("请输入姓名");
                } else {
                    ownerRow.setVisibility(View.GONE);
                }

                boolean idStatus = StringUtil.isNullOrEmpty(entity.getIdnum());
                if (!idStatus) {
                    idNumRow.setVisibility(View.VISIBLE);
                    int idnumLength = Integer.parseInt(entity.getIdnum());
                    idNumEdit.setText(null);
                    if (idnumLength == 0) {
                        idNumEdit.setHint("请输入完整身份证号码");
                    } else if (idnumLength > 0) {
                        idNumEdit.setHint("请输入身份证前" + idnumLength + "位");
                    } else {
                        String str = String.valueOf(idnumLength).substring(1, String.valueOf(idnumLength).length());
                        idNumEdit.setHint("请输入身份证后" + str + "位");
                    }
                } else {
                    idNumRow.setVisibility(View.GONE);
                }

                boolean regCertCodeStatus = StringUtil.isNullOrEmpty(entity.getRegcertcode());
                if (!regCertCodeStatus) {
                    regCertRow.setVisibility(View.VISIBLE);
                    int regCertCodeLength = Integer.parseInt(entity.getRegcertcode());
                    regCertEdit.setText(null);
                    if (regCertCodeLength == 0) {
                        regCertEdit.setHint("请输入完整登记证书编号");
                    } else if (regCertCodeLength > 0) {
                        regCertEdit.setHint("请输入登记证书编号前" + regCertCodeLength + "位");
                    } else {
                        String str = String.valueOf(regCertCodeLength).substring(1,
                                String.valueOf(regCertCodeLength).length());
                        regCertEdit.setHint("请输入登记证书编号后" + str + "位");
                    }
                } else {
                    regCertRow.setVisibility(View.GONE);
                }

                // Order matters: the first non-empty value among Tianjin, Jinan and Taizhou sets
                // the hints and registerUrl, and later ones are ignored. Unlike the code fields,
                // the account and password edits keep their text.
                boolean tianjinuname = StringUtil.isNullOrEmpty(entity.getTianjinguname());
                boolean jinanuname = StringUtil.isNullOrEmpty(entity.getJinanuname());
                boolean taizhouuname = StringUtil.isNullOrEmpty(entity.getTaizhouuname());
                // only one city's account fields apply; hide them when none does
                if (!tianjinuname) {
                    userNameRow.setVisibility(View.VISIBLE);
                    passwordRow.setVisibility(View.VISIBLE);
                    userNameEdit.setHint("请输入天津交管局官网账号");
                    passwordEdit.setHint("请输入天津交管局官网密码");
                    registerUrl = "http://www.tjits.cn";
                } else if (!jinanuname) {
                    userNameRow.setVisibility(View.VISIBLE);
                    passwordRow.setVisibility(View.VISIBLE);
                    userNameEdit.setHint("请输入济南交管局官网账号");
                    passwordEdit.setHint("请输入济南交管局官网密码");
                    registerUrl = "http://www.jnjj.com/jnjjwebnew/Member/MemberLogin.aspx";
                } else if (!taizhouuname) {
                    userNameRow.setVisibility(View.VISIBLE);
                    passwordRow.setVisibility(View.VISIBLE);
                    DebugLog.i("SelectCityActivity---" + entity.getTaizhouuname());
                    userNameEdit.setHint("请输入泰州交管局官网账号");
                    passwordEdit.setHint("请输入泰州交管局官网密码");
                    registerUrl = "http://jdc.tzjgw.com:8083/Reg.aspx";
                } else {
                    userNameRow.setVisibility(View.GONE);
                    passwordRow.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initViews and initTitleBar by view id.
        switch (v.getId()) {
        case R.id.rl_root_city:
            // Request code 1 is the only one onActivityResult acts on.
            Intent intent = new Intent(context, SelectCityActivity.class);
            startActivityForResult(intent, 1);
            break;

        case R.id.rl_jian:
            // Hides the soft keyboard for the plate and engine edits, then opens the prefix popup
            // at the bottom centre of num_root.
            UIUtils.collapseSoftInputMethod(context, carNumberEdit);
            UIUtils.collapseSoftInputMethod(context, engineNumberEdit);
            provinceAdapter.notifyDataSetChanged();
            provincePopup.showAtLocation((View) findViewById(R.id.num_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            break;

        case R.id.bj7:
            showHelpDialog();
            break;

        case R.id.bj8:
            showHelpDialog();
            break;

        case R.id.butQuery:
            // 验证
            String carNumber = carNumberEdit.getText().toString().toUpperCase();
            String motorNumber = engineNumberEdit.getText().toString().toUpperCase();
            // Plate, engine and frame numbers are upper-cased while the other fields are sent as
            // typed; carno joins the chosen prefix to the typed part.
            String carno = jianNameText.getText().toString() + carNumber;
            String vcode = frameNumberEdit.getText().toString().toUpperCase();
            String uname = userNameEdit.getText().toString();
            String pwd = passwordEdit.getText().toString();
            String regcertcode = regCertEdit.getText().toString();
            String idnum = idNumEdit.getText().toString();
            String owner = ownerEdit.getText().toString();
            String cityName = cityText.getText().toString();
            // Map keys are the query parameter names; cid is added before any check runs.
            Map<String, String> map = new HashMap<String, String>();
            map.put("cid", String.valueOf(cityId));

            // Checks run in a fixed order. The first failure shows a toast and returns, so nothing
            // is started and later fields are not checked.
            if (StringUtil.isNullOrEmpty(cityName)) {
                ToastUtil.showShort(context, "请选择城市");
                return;
            } else {
                map.put("city", cityName);
            }
            map.put("eclicksCity", apiKey);

            // The typed part must be exactly 6 characters: prefix "X" with "AB1234" gives carno
            // "XAB1234", while 5 or 7 characters stop here.
            if (!StringUtil.isNullOrEmpty(carNumber) && carNumber.length() == 6) {
                map.put("carno", carno);
            } else {
                ToastUtil.showShort(context, "车牌号不正确");
                return;
            }

            // Hidden rows are skipped entirely, so their keys are absent from the map rather than
            // empty.
            if (engineRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(motorNumber)) {
                    map.put("ecode", motorNumber);
                } else {
                    ToastUtil.showShort(context, "发动机号不能为空");
                    return;
                }
            }

            if (frameRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(vcode)) {
                    map.put("vcode", vcode);
                } else {
                    ToastUtil.showShort(context, "车驾号不能为空");
                    return;
                }
            }
            // Account and password are both checked under the user-name row's visibility; the
            // password row itself is not consulted.
            if (userNameRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(uname)) {
                    map.put("uname", uname);
                } else {
                    ToastUtil.showShort(context, "账号不能为空");
                    return;
                }

                if (!StringUtil.isNullOrEmpty(pwd)) {
                    map.put("pwd", pwd);
                } else {
                    ToastUtil.showShort(context, "密码不能为空");
                    return;
                }
            }
            if (idNumRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(idnum)) {
                    map.put("idnum", idnum);
                } else {
                    ToastUtil.showShort(context, "身份证编号不能为空");
                    return;
                }
            }
            if (regCertRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(regcertcode)) {
                    map.put("regcertcode", regcertcode);
                } else {
                    ToastUtil.showShort(context, "登记证书编号不能为空");
                    return;
                }
            }

            if (ownerRow.getVisibility() == View.VISIBLE) {
                if (!StringUtil.isNullOrEmpty(owner)) {
                    map.put("owner", owner);
                } else {
                    ToastUtil.showShort(context, "车主姓名不能为空");
                    return;
                }
            }
            // Added only after every check passes. ParameterMap wraps the map so it can travel as
            // a Serializable extra under "map".
            map.put("isAuto", String.valueOf(isAuto));
            ParameterMap params = new ParameterMap();
            params.setMap(map);
            DebugLog.i("IllegalActivity-----" + params);
            Intent intent2 = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", params);
            intent2.putExtras(bundle);
            intent2.setClass(context, IllegaDetailsActivity.class);
            // Starts the detail screen without asking for a result, and this activity stays
            // beneath it.
            context.startActivity(intent2);

            break;

        case R.id.title_btn_left: // 后退
            this.finish();
            break;
        default:
            break;
        }
    }

    // input InfoList
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illega);
        // Assigned after setContentView so initViews finds the views, and before initViews because
        // the adapter and loadProvinces use it.
        context = IllegalActivity.this;
        initViews();
        
        // When the cache holds the string "Analoglogin" under that same key, the query button is
        // disabled and no query can be started from this screen.
        String analog = MainApp.getInstance().getCache().getAsString("Analoglogin");
        if (!StringUtil.isNullOrEmpty(analog) && "Analoglogin".equals(analog)) {
            queryButton.setEnabled(false);
        }

        Intent intent = getIntent();
        // Optional saved query; without it the form keeps its layout defaults and cityId stays 0.
        InfoList item = (InfoList) intent.getSerializableExtra("infoEntity");
        DebugLog.i("alexdoe" + item);
        if (item != null) {
            cityText.setText(item.getCity());
            apiKey = item.getEclicksCity();
            registerUrl = null;
            // The first character of carno goes to the prefix and the rest to the edit: "XAB1234"
            // gives "X" and "AB1234", which matches how onClick rebuilds carno.
            if (!StringUtil.isNullOrEmpty(item.getCarno())) {
                jianNameText.setText(item.getCarno().substring(0, 1));
                carNumberEdit.setText(item.getCarno().substring(1, item.getCarno().length()));
            }
            cityId = item.getCid();

            // The engine row is shown with its stored value or hidden. The rows further down are
            // only switched on when a value exists and are otherwise left as the layout sets them.
            if (!StringUtil.isNullOrEmpty(item.getEcode())) {
                engineRow.setVisibility(View.VISIBLE);
                engineNumberEdit.setText(item.getEcode());
            } else {
                engineRow.setVisibility(View.GONE);
            }
            
            // Only the exact string "1" turns the toggle on; any other value, including null,
            // turns it off.
            if ("1".equals(item.getIsAuto())) {
                autoToggle.setToggleOn();
                isAuto = 1;
            }else{
                autoToggle.setToggleOff();
                isAuto = 0;
            }
            
            // A frame value of "0" counts as absent here.
            if (!StringUtil.isNullOrEmpty(item.getVcode()) && !"0".equals(item.getVcode())) {
                frameRow.setVisibility(View.VISIBLE);
                frameNumberEdit.setText(item.getVcode());
            }
            if (!StringUtil.isNullOrEmpty(item.getIdnum())) {
                idNumRow.setVisibility(View.VISIBLE);
                idNumEdit.setText(item.getIdnum());
            }
            if (!StringUtil.isNullOrEmpty(item.getOwner())) {
                ownerRow.setVisibility(View.VISIBLE);
                ownerEdit.setText(item.getOwner());
            }
            if (!StringUtil.isNullOrEmpty(item.getRegcertcode())) {
                regCertRow.setVisibility(View.VISIBLE);
                regCertEdit.setText(item.getRegcertcode());
            }

            // The city key decides the account rows and registerUrl. The three keys differ, so at
            // most one block runs, and it refills the stored account and password.
            String key = item.getEclicksCity();
            if ("taizhou".equals(key)) {
                userNameRow.setVisibility(View.VISIBLE);
                passwordRow.setVisibility(View.VISIBLE);

                userNameEdit.setText(item.getUname());
                passwordEdit.setText(item.getPwd());
                registerUrl = "http://jdc.tzjgw.com:8083/Reg.aspx";
            }
            if ("jinan".equals(key)) {
                userNameRow.setVisibility(View.VISIBLE);
                passwordRow.setVisibility(View.VISIBLE);
                userNameEdit.setText(item.getUname());
                passwordEdit.setText(item.getPwd());
                registerUrl = "http://www.jnjj.com/jnjjwebnew/Member/MemberLogin.aspx";
            }
            if ("tianjin".equals(key)) {
                userNameRow.setVisibility(View.VISIBLE);
                passwordRow.setVisibility(View.VISIBLE);
                userNameEdit.setText(item.getUname());
                passwordEdit.setText(item.getPwd());
                registerUrl = "http://www.tjits.cn";
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Takes the prefix at the tapped position from the adapter and closes the popup.
        jianNameText.setText(provinceAdapter.getPrefix(i));
        provincePopup.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
