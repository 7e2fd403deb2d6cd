/*
 * Lets the user confirm current mileage and enter the last maintenance mileage, dates and type,
 * then saves them to the server. onCreate takes the maintenance judgment entity and current
 * mileage from the intent extras and prefills the form. Tapping a date row opens showDatePicker
 * with 1 for the purchase date or 0 for the last maintenance date. On confirm, the last mileage is
 * checked against the current one and copied into the entity. updateMaintenanceInfo then posts the
 * session parameters plus the entity's fields.
 */
package com.jalleto.carcare.ui.activitys;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaicity.CarJudgeEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.ClearEditText;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Map;

/**
 * 当前行车里程填写
 */
public class ProofMaintainMilActivity extends BaseActivity implements View.OnClickListener {
    /*** 上下文 */
    Context context;
    /*** 标题栏 */
    private TitleTVBarView titleBar;
    /*** 保养判断结果 */
    private CarJudgeEntity judgeEntity;
    /**
     * Display only, filled from the "currentmile" extra rather than typed by the user.
     */
    private TextView currentMileView;//当前里程
    TextView bayTimeView, lastTimeView;//购车日期，上次保养时间
    private ClearEditText lastMileEdit;//上次保养里程

    private Spinner typeSpinner;//保养类型
    private Button proofButton; // 确定按钮
    
    private View bayRow, maintainRow, typeRow;
    
    private String currentMile;
    
    /**
     * Initial date for every picker, set to today in onCreate and not changed in this class.
     */
    private int pickYear, pickMonth, pickDay;
    
    /**
     * 初始化界面
     */
    private void initViews(){
        currentMileView = (TextView) findViewById(R.id.tvCurrentMil);
        bayTimeView=(TextView) findViewById(R.id.tvBayTime);
        lastMileEdit = (ClearEditText) findViewById(R.id.tvLastMil);
        lastTimeView = (TextView) findViewById(R.id.tvLastTime);
        titleBar = (TitleTVBarView) findViewById(R.id.maintain_title_bar);
        proofButton = (Button) findViewById(R.id.butProof);
        typeSpinner = (Spinner) findViewById(R.id.spinner);
        bayRow = (View) findViewById(R.id.rel_car_bay);
        maintainRow = (View) findViewById(R.id.rel_car_maintain);
        typeRow = (View) findViewById(R.id.rel_maintenance_type);

        maintainRow.setOnClickListener(this);
        bayRow.setOnClickListener(this);
        proofButton.setOnClickListener(this);
        typeRow.setOnClickListener(this);
        
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(){
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(getString(R.string.proof_currently_mile));
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(new ProofBackListener(this));
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showDatePicker(final int index) {
        // Each dialog opens on the stored pick date, not on the date already shown in the row.
        final DatePickerDialog dialog = new DatePickerDialog(this, new ProofDateSetListener(this), pickYear, pickMonth, pickDay);
        final DatePicker datePicker = dialog.getDatePicker();
        // The index tells the confirm listener which row the chosen date is for: 1 means purchase
        // date and 0 means last maintenance.
        dialog.setButton(getString(R.string.confirm), new DatePickerConfirmListener(this, datePicker, index));
        dialog.show();
    }
    
    /**
     * 更新保养状态
     * @param entity
     */
    public void updateMaintenanceInfo(CarJudgeEntity entity) {
        // Adds the entity's fields to the map returned by the user session, so existing session
        // parameters are sent with them.
        Map<String, String> map = UserSession.getInstance().getSessionParams();
        map.put("bopaiCarTypeID", String.valueOf(entity.getBopaiCarTypeID()));
        map.put("bopaiCarTypeIconURL", entity.getBopaiCarTypeIconURL());
        map.put("bopaiCarTypeName", entity.getBopaiCarTypeName());
        map.put("bopaiCityID", String.valueOf(entity.getBopaiCityID()));
        map.put("bopaiCityName", entity.getBopaiCityName());
        map.put("carBuyTime", entity.getCarBuyTime());
        map.put("lastMaintenanceMile", String.valueOf(entity.getLastMaintenanceMile()));
        map.put("lastMaintenanceTime", String.valueOf(entity.getLastMaintenanceTime()));
        map.put("lastMaintenanceType", String.valueOf(entity.getLastMaintenanceType()));

        RequestManager.getInstance().newStringRequest(Request.Method.POST
                , "http://app1.example/CarcareService/Maintenance/maintenanceInfoUpdate"
                , new ProofResponseListener(this)
                , new ProofErrorListener(this)
                , map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rel_car_bay://购车
            showDatePicker(1);
            break;

        case R.id.rel_car_maintain://上次保养时间
            showDatePicker(0);
            break;

        case R.id.butProof:
            try {
                String currentMileString = currentMileView.getText().toString();//当前里程
                String lastMileString = lastMileEdit.getText().toString();//上次保养里程
                String buyingTime = bayTimeView.getText().toString();//购车时间
                String lastTime = lastTimeView.getText().toString();//保养时间

                // Only the last-maintenance mileage is required; the two dates may be sent empty.
                if (StringUtil.isNullOrEmpty(lastMileString)) {
                    ToastUtil.showShort(context, "保养里程请填写完整");
                } else {
                    // If either mileage is not an integer, the parse error is swallowed and the
                    // comparison is skipped. For example, current "12000" and last "15000" is
                    // rejected, while current "null" skips the check.
                    try {
                        int currentIntg = Integer.parseInt(currentMileString);
                        int lastIntg = Integer.parseInt(lastMileString);
                        if (lastIntg > currentIntg) {
                            ToastUtil.showShort(context, "上次保养里程不能大于当前行驶里程");
                            return;
                        }
                    } catch (Exception e) {
                    }

                    if (judgeEntity != null) {
                        // Parsing again here means a non-integer last mileage still throws,
                        // landing in the outer catch and showing the failure toast.
                        judgeEntity.setLastMaintenanceMile(Integer.parseInt(lastMileString));
                        judgeEntity.setCarBuyTime(buyingTime);
                        judgeEntity.setLastMaintenanceTime(lastTime);
                        // Spinner position 1 is sent as type 1 (major service); any other position
                        // is sent as 2.
                        judgeEntity.setLastMaintenanceType(typeSpinner.getSelectedItemPosition() == 1 ? 1 : 2);//大保养 1，小保养 2
                    }

                    // With no entity from the intent this is called with null. The getter call
                    // throws inside it, and the outer catch shows the failure toast.
                    updateMaintenanceInfo(judgeEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showShort(context, "保养信息提交失败，请检查填写内容");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proofmaintainmil);
        context = this;
        // Today's date becomes the starting point for both date pickers.
        Calendar c = Calendar.getInstance();
        pickYear = c.get(Calendar.YEAR);
        pickMonth = c.get(Calendar.MONTH);
        pickDay = c.get(Calendar.DAY_OF_MONTH);
        
        // Both extras come from the previous page; without "judge", the form stays empty apart
        // from the spinner.
        judgeEntity = (CarJudgeEntity) this.getIntent().getSerializableExtra("judge");//接收传递过来的保养数据
        currentMile = this.getIntent().getStringExtra("currentmile");//上个页面传递过来的里程
        
        initViews();//界面初始化操作

        ArrayAdapter adapter = new ArrayAdapter(this,
                R.layout.select_money_view,
                getResources().getStringArray(R.array.maintain_type));
        // The spinner holds the maintain_type array, and its positions follow the type rule used
        // on submit.
        typeSpinner.setAdapter(adapter);
        
        if(judgeEntity != null){
            // String.valueOf turns a missing "currentmile" extra into the text "null".
            currentMileView.setText(String.valueOf(currentMile));
            lastMileEdit.setText(String.valueOf(judgeEntity.getLastMaintenanceMile()));
            lastTimeView.setText(String.valueOf(judgeEntity.getLastMaintenanceTime()));
            bayTimeView.setText(String.valueOf(judgeEntity.getCarBuyTime()));
            // Type 1 selects position 1 and any other type selects position 0, the reverse of the
            // submit mapping.
            typeSpinner.setSelection(judgeEntity.getLastMaintenanceType() == 1 ? 1 : 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics use the literal class name as the page key, paired with onPause.
        MobclickAgent.onPageStart("ProofMaintainMilActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProofMaintainMilActivity");
        MobclickAgent.onPause(this);
    }
}
