/*
 * Lists the member's orders in a pull-to-refresh list, paged by order id. onResume empties the
 * shared orders list and calls loadOrders(0). The response listener is handed this activity and
 * feeds pages to showOrders, which appends them and records the last id in lastOrderId. An item
 * action opens a cancel confirmation; confirming posts cancelOrder, and its listener reports back
 * through handleResult, which shows a notice and reloads from the start. Each request carries a
 * "sign" computed by CarcareVeryfy over the other parameters.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request.Method;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.OrderListAdapter;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.entity.bopaiorder.OrderEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.listener.OrderActionListener;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.tools.encrypt.CarcareVeryfy;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.dialog.AlertDialogBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderActivity extends BaseActivity implements OrderActionListener{
    
    private TitleBarView titleBar;
    /**
     * Package-visible along with context, orders and lastOrderId, so the listener classes built
     * with this activity can reach them.
     */
    PullToRefreshListView pullList;
    private View rootView;
    private ListView listView;
    private LinearLayout noDataRoot;
    /**
     * Assigned in onCreate before the adapter and any dialog use it.
     */
    Context context;
    
    private OrderListAdapter orderAdapter;//订单适配器
    
    /**
     * Doubles as the log prefix and the analytics page name.
     */
    String tag = "MyOrderActivity";
    
    private String analogLogin;
    
    //目前ID
    int lastOrderId;
    /**
     * @TODO 初始化页面
     * @return void
     */
    private void initViews(){
        titleBar =(TitleBarView)findViewById(R.id.order_titleBar);
        pullList = (PullToRefreshListView)findViewById(R.id.pull_list);
        rootView = findViewById(R.id.lin_order_root);
        noDataRoot = (LinearLayout)findViewById(R.id.ll_no_data_root);
        listView  = pullList.getRefreshableView();
        // BOTH enables pull-down and pull-up. getLoadingLayoutProxy(true, false) targets only the
        // top header and (false, true) only the bottom footer, so each gets its own labels.
        pullList.setMode(Mode.BOTH);//设置上下刷新模式
        //下拉加载
        ILoadingLayout myRefreshLabelPullDown = pullList
                .getLoadingLayoutProxy(true, false);
        myRefreshLabelPullDown.setPullLabel("下拉刷新...");
        myRefreshLabelPullDown.setRefreshingLabel("小挣正在载入...");
        myRefreshLabelPullDown.setReleaseLabel("放开刷新...");
        //上拉加载
        ILoadingLayout myRefreshLabelPullUp = pullList
                .getLoadingLayoutProxy(false, true);
        myRefreshLabelPullUp.setPullLabel("上拉刷新...");
        myRefreshLabelPullUp.setRefreshingLabel("小挣正在载入...");
        myRefreshLabelPullUp.setReleaseLabel("放开刷新...");
        initTitle();
    }
    
    private void initTitle(){
        
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setTitleText(getString(R.string.my_order));
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
        titleBar.setBtnLeftOnclickListener(new MyOrderHomeClickListener(this));
    }
    
    /**
     * Sends endId and memberId, where memberId is the session's "userid". The signature is
     * computed before "sign" is added, so it covers only those two keys. onResume and handleResult
     * pass 0 to load from the start.
     */
    public void loadOrders(int endId){
        Map<String, String> params = new HashMap<String, String>();
        params.put("endId", String.valueOf(endId));
        params.put("memberId", UserSession.getInstance().getSessionParams().get("userid"));
        String mySign = CarcareVeryfy.getMySign(params);
        params.put("sign", mySign);
        DebugLog.i(tag+"--"+params.toString());
        DebugLog.i(tag+"--"+"http://store.service.example/order/orderList".toString());
        RequestManager.getInstance().newStringRequest(Method.POST,
                "http://store.service.example/order/orderList", new MyOrderResponseListener(this), new MyOrderErrorListener(this),
                params);
    }
    
    public void handleResult(ResponseEntity responseEntity,int type) {
        // The server message is always toasted before any dialog.
        ToastUtil.showShort(context, responseEntity.getMessage());
        // Type 1 shows a notice that the points were returned; type 3 shows the refund
        // instructions. Any other type shows only the toast.
        switch (type) {
            case 1:// 已经完成
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.builder().setTitle("提示").setMessage("您的挣点已退还").setPositiveButton("我知道了",new MyOrderBlankClickListener(this)).show();
                break;
            case 3:// 退预约款
                AlertDialogBuilder builder1 = new AlertDialogBuilder(context);
                builder1.builder().setTitle("提示").setMessage("退款请拨打400-000-0000\n退款将会在七个工作日内返回").setPositiveButton("我知道了",new MyOrderPlaceholderClickListener(this)).show();
            default:
                break;
        }
        // Clears and reloads so the list shows the order's new state; clearing first stops
        // showOrders from appending the fresh first page to the old rows.
        orders.clear();
        loadOrders(0);
    }
    
    /**
     * 处理订单页面的操作消息
     */
    @Override
    public void onItemAction(String orderId,int orderState) {
        //判断是否是游客登录
        if(StringUtil.isNullOrEmpty(analogLogin) || !"Analoglogin".equals(analogLogin)){
                // Visitor logins get no reaction; everyone else sees the cancel confirmation.
                showCancelDialog(orderId,orderState);
        } 
    }
    
    /**
     * This same list instance is given to the adapter in onCreate, so it is only changed in place
     * with clear and addAll; reassigning it would detach the adapter.
     */
    List<OrderEntity> orders =new ArrayList<OrderEntity>();
    /**
     * @TODO 刷新订单列表
     * @param orderList void
     */
    public void showOrders(List<OrderEntity> orderList){
        // The empty view appears only when the new page is empty and nothing was loaded before; an
        // empty later page keeps the rows already shown.
        if((orderList==null || orderList.size()==0) && orders.isEmpty()){
        	pullList.setVisibility(View.GONE);
        	noDataRoot.setVisibility(View.VISIBLE);
        }
        if(orderList!=null && orderList.size()>0){
            // Taken from the last element, so it depends on the server's order within the page.
            lastOrderId = orderList.get(orderList.size()-1).getId();
            pullList.setVisibility(View.VISIBLE);
            noDataRoot.setVisibility(View.GONE);
            orders.addAll(orderList);
            orderAdapter.notifyDataSetChanged();
        }
        // Runs on every result, including empty pages, so the refresh indicator always stops.
        pullList.onRefreshComplete();//刷新成功
    }
    
    /**
     * @TODO 显示取消预约对话框
     */
    public void showCancelDialog(final String orderId,final int orderState){
        // "Confirm" hands orderId and orderState to OrderCancelConfirmListener; "think again" uses
        // a listener that takes no action.
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.builder().setTitle("提示").setMessage("低价不常有,还请三思")
        .setPositiveButton("我心已定",new OrderCancelConfirmListener(this,orderId,orderState))
        .setNegativeButton("让我想想",new MyOrderNoOpClickListener(this)).show();
    }
    
    /**
     * @param orderId
     * @param orderState
     * @TODO 取消订单请求
     */
    public void cancelOrder(String orderId,int orderState){
        // Only orderId is sent and signed; orderState is not posted but given to the response
        // listener for its reply handling.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        String mySign = CarcareVeryfy.getMySign(params);
        params.put("sign", mySign);
        DebugLog.i(tag+"取消订单"+"---->"+"http://store.service.example/Maintenance/bopaiOrderCancel"+"---->"+params.toString());
        RequestManager.getInstance().newStringRequest(Method.POST,
                "http://store.service.example/Maintenance/bopaiOrderCancel", new OrderCancelResponseListener(this,orderState), new OrderCancelErrorListener(this),
                params);
        
    }
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Set before setContentView and initViews so every later use sees the activity.
    	context = this;
    	setContentView(R.layout.activity_myorder);
    	initViews();
    	// Read after initViews, but before the list listeners that depend on the visitor check are
    	// wired.
    	analogLogin = MainApp.getInstance().getCache().getAsString("Analoglogin");
    	//增加上拉下拉事件
        pullList.setOnRefreshListener(new MyOrderRefreshListener(this));
        
        //判断是否是游客登录
        if(!StringUtil.isNullOrEmpty(analogLogin) && "Analoglogin".equals(analogLogin) ){
            // Visitors cannot tap list items at all.
            listView.setEnabled(false);
        }
        
        //订单ListView点击事件
        listView.setOnItemClickListener(new MyOrderItemClickListener(this));
        
        //适配器
        orderAdapter = new OrderListAdapter(context,orders,this);
        // The adapter gets the shared orders list and this activity as its OrderActionListener,
        // which routes item actions to onItemAction.
        listView.setAdapter(orderAdapter);
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press starts MainActivity; a held key repeats with a count above 0
        // and is ignored. super still handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(new Intent(context,MainActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume(){
        super.onResume();
        // umeng
        MobclickAgent.onPageStart(tag); 
        MobclickAgent.onResume(this);
        // Each resume, including the first after onCreate, reloads the list from scratch.
        orders.clear();
        loadOrders(0);
        
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same tag.
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }
}
