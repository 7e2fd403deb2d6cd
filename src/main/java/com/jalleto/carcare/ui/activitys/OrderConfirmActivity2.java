/*
 * Shows the order confirmation step for a maintenance booking, then creates the order and starts
 * payment. onCreate fills the screen from the map MaintainData carries from the previous step,
 * from the cached points balance and from the cached user address. A tap on the time row posts an
 * available-time query. Its listener opens showTimePickerDialog, and the confirmed slot's occupy
 * id comes back through saveOccupyId. The pay button checks the address and time, then posts a
 * signed create-order request. onOrderCreated receives the result and passes it to requestPayment,
 * which signs the order string and runs payment on a new thread. A broadcast receiver is
 * registered in onStart and unregistered in onDestroy.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.TimeListAdapter;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.entity.MaintainData;
import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.entity.bopaigetmoney.TimeOccupy;
import com.jalleto.carcare.entity.bopaimydata.UserInfoAddress;
import com.jalleto.carcare.entity.bopaiorder.InfoEntity;
import com.jalleto.carcare.entity.bopaiyytime.TimeListEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.pay.PaySignUtil;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.zcw.togglebutton.ToggleButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单确认页
 */
public class OrderConfirmActivity2 extends BaseActivity implements View.OnClickListener{
    /*** 标签名 */
    private final String tag = "OrderConfirmActivity";
    /*** 上下文 */
    Context context;
    /*** 标题栏 */
    private TitleBarView titleBar;
    
    /**
     * Only one of these is visible at a time. addressRoot shows once an address is known, from the
     * cache in onCreate or from the address picker; insertRoot shows otherwise.
     */
    LinearLayout insertRoot,addressRoot;
    /*** 抵扣金额的布局 */
    private View deductionRoot;
    /*** 选择城市布局 *///用户没有地址的情况
    private View citySelectRoot;
    /*** 选时的布局 */
    private View selectTimeRoot;

    /**
     * Besides the name, this view's tag holds the picked address id as a string, which
     * onActivityResult sets.
     */
    TextView userName;
    TextView userPhone;
    /**
     * This text is sent as serviceAddress by both the time query and the create-order request, so
     * it doubles as the address source of truth.
     */
    TextView userAddress;
    /*** 时间 */
    TextView lastTime;
    /** 扣点抵扣金*/
    TextView balanceMoney;
    /** 抵扣金标题*/
    private TextView deductionTitle;
    /** 抵扣金额*/
    private TextView deductionBsMoney;
    
    /**
     * Set first from the maintenance map in onCreate, then replaced by the cached address's city
     * id when that address matches the cached city.
     */
    String cityId;
    /*** 车型Id */
    private String carTypeId;
    /*** 服务ID */
    String serviceId;
    /***提交本地服务 */
    private String serviceJson;
    /***提交服务价格*/
    private String checkMoney;
    
    /**
     * Switched on by default in onCreate whenever the user has points; its listener gets the score
     * and the undiscounted total so it can recompute.
     */
    private ToggleButton takePointToggle;
    /*** 车辆品牌名称 */
    private TextView carName;
    /*** 服务项*/
    private TextView items;
    /***体验服务费*/
    private TextView visitServicePrice;
    /***服务金额*/
    private TextView servicePrice;
    /** 配件材料费*/
    private TextView countMoney;
    /*** 积点兑换总额 */
    TextView deductionMoney;
    /***客服热线 */
    private TextView callTel;
    /***订单号 */
    String orderNo;
    /***预约时段占用id */
    private String occupyId;
    /**
     * The cached points balance; the deduction block is only shown when this is non-null and
     * CURR_SCORE is above zero.
     */
    private EPCountEntity pointCount;
    /*** 支付按钮*/
    private Button payButton;
    /**
     * Points to spend on this order. It is sent as pointNum rounded to a whole number and stays 0
     * when the deduction block never runs.
     */
    double pointsUsed=0d;
    String extraInfo=null;
    String remark=null;
    
    /**
     * 页面初始化
     */
    private void initViews(){
        titleBar = (TitleBarView) this.findViewById(R.id.order_titleBar);
        
        insertRoot = (LinearLayout) this.findViewById(R.id.lin_insert_root);
        addressRoot = (LinearLayout) this.findViewById(R.id.lin_address_root);
        
        deductionRoot = (View)this.findViewById(R.id.rel_deduction_root);
        citySelectRoot = (View) this.findViewById(R.id.rel_selectCity_root);
        
        userName = (TextView) this.findViewById(R.id.tvUserName);
        userPhone = (TextView) this.findViewById(R.id.tvUserPhone);
        userAddress = (TextView) this.findViewById(R.id.tvUserAddress);

        lastTime = (TextView) this.findViewById(R.id.tvLastTime);
        balanceMoney = (TextView) this.findViewById(R.id.tvBalanceMoney);
        deductionTitle = (TextView) this.findViewById(R.id.tvDeductionTitle);
        deductionBsMoney = (TextView) this.findViewById(R.id.tvDeductionBsMoney);
        visitServicePrice = (TextView) this.findViewById(R.id.tvVisitServicePrice);
        
        carName = (TextView) this.findViewById(R.id.tvCarName);
        callTel = (TextView) this.findViewById(R.id.tvCallTel);
        items = (TextView) this.findViewById(R.id.tvItens);
        servicePrice = (TextView) this.findViewById(R.id.tvServicePrice);
        countMoney = (TextView) this.findViewById(R.id.tvCountMoney);
        deductionMoney = (TextView) this.findViewById(R.id.tvDeductionMoney);
        
        selectTimeRoot = (View) this.findViewById(R.id.rel_select_time);

        takePointToggle = (ToggleButton) findViewById(R.id.tb_take);
        payButton = (Button) findViewById(R.id.butGotoPay);

        selectTimeRoot.setOnClickListener(this);
        citySelectRoot.setOnClickListener(this);
        payButton.setOnClickListener(this);
        callTel.setOnClickListener(this);

        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(){
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText("订单确认");
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(new OrderConfirmBackListener(this));
    }

    /**
     * 查询可预约时间
     */
    public void queryAvailableTime(){
        showLoading(getString(R.string.load_ing));

        Map<String, String> map = new HashMap<String, String>();
        // Despite its name, this holds the full address text shown on screen; it is also handed to
        // the response listener.
        String cityName = userAddress.getText().toString();
        map.put("serviceAddress", cityName);
        map.put("serviceId", serviceId);
        map.put("cityId", cityId);
        // The signature is computed over the map before the sign key exists, so every other field
        // must be put first.
        map.put("sign", CarcareVeryfy.getMySign(map));

        DebugLog.i(tag+"----http://store.example/Maintenance/bopaiAvailableTimeInfo--->"+map.toString());

        // 请求
        RequestManager.getInstance().newStringRequest(Request.Method.POST
                , "http://store.example/Maintenance/bopaiAvailableTimeInfo"
                , new BespokeResponseListener(this, cityName)
                , new BespokeErrorListener(this)
                , map
        );
    }

    /**
     * 保存预约时段占用id
     * @param occupy
     */
    public void saveOccupyId(TimeOccupy occupy) {
        // Kept only in memory; the create-order request sends it as occupyId, and it is null until
        // a slot has been confirmed.
        occupyId = occupy.getInfo().getOccupyId();
    }
    
    /**
     * 下单成功后保存订单号，显示支付宝
     * @param entity
     */
    public void onOrderCreated(InfoEntity entity, String currentPago, String realPago) {
        // A null entity is ignored, so no payment starts and orderNo keeps its previous value.
        if(entity != null){
            orderNo = entity.getOrderNo();
            requestPayment(currentPago,currentPago,realPago,entity.getOrderNo());
        }
    }
    /**
     * 时间列表
     * @param entity
     */
    public void showTimeDialogFor(com.jalleto.carcare.entity.bopaiyytime.InfoEntity entity, String sign,String ext, String datePrice) {
        // Without a time list no dialog is shown and the call silently does nothing.
        if(entity == null || entity.getTimeList() == null){
            return;
        }
        showTimePickerDialog(entity.getTimeList(),sign,ext,datePrice);
    }
    /**
     * 订单确认时间
     * @param dateString
     * @param occu
     * @param serviceId
     * @param cityId
     */
    public void requestOccupyTime(String dateString, String occu, String serviceId, String cityId) {
        // Builds a map from the four arguments and signs it last. The result goes to
        // OrderConfirmTimeListener, and failures go to OrderConfirmErrorListener.
        Map<String, String> map = new HashMap<String, String>();
        map.put("cityId", occu);
        map.put("serviceId", serviceId);
        map.put("serviceAddress", dateString);
        map.put("serviceTime", cityId);
        map.put("sign", CarcareVeryfy.getMySign(map));

        // 请求
        RequestManager.getInstance().newStringRequest(Request.Method.POST
                , "http://store.example/Maintenance/bopaiAvailableTimeOccupy"
                , new OrderConfirmTimeListener(this)
                , new OrderConfirmErrorListener(this)
                , map
        );
    }
    /**
     * 订单确认时间
     * @param timeList
     * @param serviceId
     * @param serviceId2
     * @param userName2
     */
    public void showTimePickerDialog(List<TimeListEntity> timeList, String serviceId, String serviceId2, String userName2) {
        // Inflates with the context field, so this must only run after onCreate has assigned it.
        View mView=LayoutInflater.from(context).inflate(R.layout.dialog_order_settime, null);
        Spinner spinnerDay=(Spinner) mView.findViewById(R.id.spinnerDay);
        Spinner spinnerHouth=(Spinner) mView.findViewById(R.id.spinnerHouth);
        TextView tv_cancel_order=(TextView) mView.findViewById(R.id.tvCancel);
        TextView tv_confirm_order=(TextView) mView.findViewById(R.id.tvConfirm);

        TimeListAdapter timeAdapter=new TimeListAdapter(context, timeList);
        spinnerDay.setAdapter(timeAdapter);

        // An empty list shared with the day spinner's listener, which uses it with the hour
        // spinner when a day is picked.
        final ArrayList<String> occuList = new ArrayList<String>();
        spinnerDay.setOnItemSelectedListener(new TimeSlotSelectedListener(this, spinnerHouth, occuList));
        spinnerHouth.setOnItemSelectedListener(new OrderSpinnerListener(this));

        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(mView);
        // Outside taps do not close the dialog; only the cancel or confirm text views end it.
        dialog.setCanceledOnTouchOutside(false);
        //取消
        tv_cancel_order.setOnClickListener(new DialogDismissListener(this, dialog));
        //确定
        tv_confirm_order.setOnClickListener(new OrderConfirmDialogClickListener(this, serviceId, serviceId2, userName2, dialog));

        Window dlgWin = dialog.getWindow();
        dlgWin.getDecorView().setPadding(0, 0, 0, 0);
        dlgWin.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        WindowManager.LayoutParams lp = dlgWin.getAttributes();
        // Zero decor padding plus full width and bottom gravity make the dialog a sheet pinned to
        // the screen's bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dlgWin.setAttributes(lp);
        dialog.show();
    }

    
    /**
     * Built as a field during construction, so the handler is bound to the main thread's looper.
     */
    Handler handler=new OrderConfirmPayResultHandler(this);
    /**
     * 发起支付
     */
    public void requestPayment(String currentPago, String realPago, String title, String orderNo) {
        // 调用支付
        String orderInfo = PaySignUtil.getOrderInfo(currentPago, realPago, title, orderNo);
        // The signature is URL-encoded as UTF-8. If encoding throws, the exception is only printed
        // and the raw signature is used.
        String sign = PaySignUtil.sign(orderInfo);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The signature is wrapped in double quotes and followed by the sign-type parameter,
        // giving the final string the payment runnable receives.
        orderInfo += "&sign=" + "\"" + sign + "\"" + "&" + PaySignUtil.getSignType();

        AlipayPayRunnable alipay = new AlipayPayRunnable(this, orderInfo);

        // Payment runs on a fresh thread for each call, off the UI thread.
        Thread payThread = new Thread(alipay);
        payThread.start();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when the city row opens ServiceAddressActivity, so only
        // that result is handled here.
        if(resultCode == Activity.RESULT_OK && requestCode == 200){
            // Assumes data is non-null whenever the result is RESULT_OK.
            AddressEnriry address = (AddressEnriry) data.getSerializableExtra("addressEnriry");
            if(address != null){
                insertRoot.setVisibility(View.GONE);
                addressRoot.setVisibility(View.VISIBLE);
                userName.setTag(String.valueOf(address.getId()));
                userName.setText(address.getName());
                userPhone.setText(address.getMobile());
                userAddress.setText(address.getDetailAddr());
                // Resetting the label to "请选择" makes the pay button refuse to submit until a time
                // is picked for the new address.
                lastTime.setText("请选择");
            }
        }
    }
    
    private BroadcastReceiver receiver = new OrderConfirmReceiver(this);

    @Override
    public void onClick(View v) {
        // Only the city-select branch uses this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.butGotoPay:
            MobclickAgent.onEvent(context, "ICZ_Maintenance_Order_Pay");
            String number = userPhone.getText().toString();
            String userName1 = userName.getText().toString();
            String carName1 = carName.getText().toString();
            String serviceTime = lastTime.getText().toString();
            String project = items.getText().toString();
            String userid = (String) UserSession.getInstance().getSessionParams().get("userid");
            String orderDetail = items.getText().toString();//这里是保养的服务项目
            String tvBalanceMoneyString = balanceMoney.getText().toString();
            String serviceAddress=userAddress.getText().toString();
            String priceHomeService=visitServicePrice.getText().toString();

            // Checks run in order: a missing phone or name asks for an address first, then an
            // empty or placeholder time asks for a time.
            if (StringUtil.isNullOrEmpty(number) || StringUtil.isNullOrEmpty(userName1)) {
                ToastUtil.showShort(context, "请选择地址");
            }else if(StringUtil.isNullOrEmpty(serviceTime)||"请选择".equals(serviceTime)){
                ToastUtil.showShort(context, "预约时间不能为空");
            }else {
                Map<String, String> map = new HashMap<String, String>();
                map.put("cityId", cityId);
                map.put("service", serviceJson);//本地保养纪录中的服务内容
                map.put("carTypeId", carTypeId);
                // All spaces are stripped from the address only in the order request; the time
                // query sends it unchanged.
                map.put("serviceAddress", serviceAddress.replace(" ", ""));
                map.put("serviceTime", serviceTime);
                map.put("userName", userName1);
                map.put("price", checkMoney);
                map.put("cellPhone", number);
                map.put("occupyId", occupyId);
                map.put("orderDetail", orderDetail);
                map.put("carTypeName", carName1);
                map.put("orderTitle", project);
                map.put("memberId", userid);
                // Points are rounded to a whole number, so a pointsUsed of 500.0 is sent as "500".
                map.put("pointNum",  String.format("%.0f", pointsUsed));
                map.put("priceHomeService", priceHomeService);
                map.put("priceHourService", servicePrice.getText().toString());
                map.put("priceMaintProduct", countMoney.getText().toString());
                map.put("source", String.valueOf(1));
                // Order type is 2 when serviceId is exactly "1" and 1 for any other value,
                // including null.
                if ("1".equals(serviceId) ) {
                    map.put("type", String.valueOf(2));
                } else {
                    map.put("type", String.valueOf(1));
                }
                // The signature is taken last, over all of the fields above.
                map.put("sign", CarcareVeryfy.getMySign(map));

                DebugLog.i(tag+"--"+map.toString());

                // 请求
                RequestManager.getInstance().newStringRequest(Request.Method.POST
                        , "http://store.example/Maintenance/bopaiCreateOrder"
                        , new CreateOrderListener(this, orderDetail, tvBalanceMoneyString)
                        , new CreateOrderErrorListener(this)
                        , map
                );
            }
            break;
            
        case R.id.rel_selectCity_root:
            intent.setClass(context, ServiceAddressActivity.class);
            startActivityForResult(intent, 200);
            break;
        case R.id.rel_select_time://请选择
            String numberAddress = userAddress.getText().toString();
            String numberPhone = userPhone.getText().toString();
            // Available times can only be queried once both an address and a phone are shown.
            if (StringUtil.isNullOrEmpty(numberAddress)||StringUtil.isNullOrEmpty(numberPhone)) {
                ToastUtil.showShort(context, "请选择地址");
            }else {
                queryAvailableTime();
            }
            break;

        case R.id.tvCallTel://电话
            // ACTION_CALL dials the hotline straight away instead of opening the dialer, which
            // needs the call-phone permission.
            Intent intent2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.maintain_unpay_tel)));
            startActivity(intent2);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirm);
        context = OrderConfirmActivity2.this;

        initViews();
        // The key-value map handed over by the previous maintenance step; when it is null, every
        // field below keeps its layout default.
        Map map = MaintainData.getSign().getMap();
        DebugLog.i("map"+map);
        if(map != null){
            String _carName = (String) map.get("carName");
            if(!StringUtil.isNullOrEmpty(_carName)){
                carName.setText(StringUtil.CarNamesubmit(_carName));
            }
            carName.setTag(map.get("carId"));
            cityId = (String) map.get("cityId");
            carTypeId = (String) map.get("carId");
            items.setText((CharSequence) map.get("project"));//服务项
            servicePrice.setText((CharSequence) map.get("servicePrice"));//服务费用
            countMoney.setText((CharSequence) map.get("sumMoney"));//材料费
            serviceJson = (String) map.get("json");//服务项Json传递过来的
            serviceId = (String) map.get("serviceId");
            visitServicePrice.setText((CharSequence) map.get("baseCost"));
            checkMoney=(String) map.get("checkMoney");
            // The total shown here is the undiscounted checkMoney, which the points logic below
            // parses.
            balanceMoney.setText(checkMoney);//总费用（服务）
        }
        pointCount=EPCountHolder.getInstance().getCountEntity();
        
        if(pointCount != null && pointCount.getCURR_SCORE()>0){
            deductionRoot.setVisibility(View.VISIBLE);
            String tvBalanceMoneyString = balanceMoney.getText().toString();//总共费用
            int currScore = pointCount.getCURR_SCORE();//积点
            // Parses the displayed total, so checkMoney must be a numeric string here or
            // parseFloat throws inside onCreate.
            float parseFloat = Float.parseFloat(tvBalanceMoneyString);
            takePointToggle.setToggleOn(true);//默认选中
            // Deduction is capped at 10% of the total: the limit is total×10 points, and 100
            // points equal one yuan. For a total of 50 and 800 points, the cap is 500 points, so
            // the title offers 500 and the deduction is 5.00元.
            if(currScore>parseFloat*10){
                deductionTitle.setText("可使用"+String.format("%.0f", parseFloat*10)+"挣点抵扣");
                deductionBsMoney.setText(String.format("%.2f", parseFloat*0.1)+"元");
            }
            
            if((parseFloat*10)>currScore){
                deductionTitle.setText("可使用"+currScore+"挣点抵扣");
                deductionBsMoney.setText((currScore/100f)+"元");
            }
            
            // When the score equals total×10 exactly, only this block and not the title blocks
            // above runs; it spends the full cap. For a total of 50 and at least 500 points,
            // pointsUsed is 500 and the balance becomes 45.00.
            if(currScore>=parseFloat*10){
                pointsUsed=parseFloat*10;
                deductionMoney.setText("-"+String.format("%.2f", parseFloat*0.1));
                balanceMoney.setText(String.format("%.2f", parseFloat-parseFloat*0.1));
            }
            
            // With fewer points than the cap, every point is spent. For a total of 50 and 300
            // points, the deduction is 3.0 and the balance is 47.0, printed with String.valueOf
            // rather than two decimals.
            if((parseFloat*10)>currScore){
                pointsUsed=currScore;
                float tvBalanceMoneyFloat = parseFloat-currScore/100f;//点数换的钱
                deductionMoney.setText("-"+String.valueOf(currScore/100f));
                balanceMoney.setText(String.valueOf(tvBalanceMoneyFloat));//总价
            }
            // The original total string is passed so the listener can recompute from the
            // undiscounted amount when toggled.
            takePointToggle.setOnToggleChanged(new OrderDiscountToggleListener(this, 
                    currScore, parseFloat,tvBalanceMoneyString));
        }

        // 加载地址
        UserInfoAddress userAddress2 = (UserInfoAddress) MainApp.getInstance().getCache().getAsObject("userAddress");
        String cityName = MainApp.getInstance().getCache().getAsString("cityName");
        // If either cached value is missing, neither address layout changes visibility.
        if(userAddress2 != null && cityName != null){
            // The cached address is used only when its text contains the cached city name;
            // otherwise the user is asked to enter one.
            if(userAddress2.getUserAddress().indexOf(cityName) != -1){
                insertRoot.setVisibility(View.GONE);
                addressRoot.setVisibility(View.VISIBLE);
                cityId = userAddress2.getCityId();
                userName.setText(userAddress2.getUserName());
                userPhone.setText(userAddress2.getUserPhone());
                userAddress.setText(userAddress2.getUserAddress());
            }else{
                addressRoot.setVisibility(View.GONE);
                insertRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-start and page-end analytics calls are paired across onResume and onPause under the
        // same tag.
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listens only for broadcasts whose action equals this activity's fully qualified class
        // name.
        IntentFilter intentFilter = new IntentFilter("com.jalleto.carcare.ui.activitys.OrderConfirmActivity2");
        this.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        this.unregisterReceiver(receiver);
    }
}
