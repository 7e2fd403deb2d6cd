/*
 * Lists the user's vehicles for violation lookups by posting the session parameters, and fetches
 * the list again each time the screen resumes. Row taps, long presses and the two add controls are
 * handled by listener objects that receive this activity. A cached Analoglogin value can disable
 * the list. deleteCar posts a row id and hands the row position to DeleteResponseListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.IllegalListAdapter;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.Map;

public class IllegaListActivity extends BaseActivity {

	private TitleBarView titleBar;
	View addView;
	ListView listView;
	IllegalListAdapter carAdapter;
	Context context;
	private String loginMode;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.titleBar);
		addView = findViewById(R.id.linearAddView);
		listView = (ListView) findViewById(R.id.myListView);
		titleBar.setCommonTitle(0, 0, 0);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new IllegaListBackListener(this));
		titleBar.setTitleText("违章查询");
		titleBar.setBtnRightWithSrc(R.drawable.title_add);
		// The cache is read under the key Analoglogin, and the value must equal that same text to
		// disable the list; any other non-empty value, or no value, leaves it enabled.
		loginMode = MainApp.getInstance().getCache().getAsString("Analoglogin"); 
		if(!StringUtil.isNullOrEmpty(loginMode)){
			//判断登陆模式
			if ("Analoglogin".equals(loginMode)) {
				// 不可编辑
				listView.setEnabled(false);
			} 
		}
		titleBar.setBtnRightOnclickListener(new IllegalListAddCarListener(this));
		addView.setOnClickListener(new IllegalListAddCarButtonListener(this));

		loadCars();
		listView.setOnItemClickListener(new IllegalListItemClickListener(this));
		listView.setOnItemLongClickListener(new IllegalListItemLongClickListener(this));
	}

	private void loadCars() {
		Map<String, String> params = UserSession.getInstance().getSessionParams();
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.api.example/CarcareService/Violation/carList",
				new IllegalListResponseListener(this),
				new IllegalListErrorIgnoreListener(this), params);
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illegalist);
		context = this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first start loadCars is called twice:
		// once from initViews and once here.
		loadCars();
	}

	/**
	 * id is sent as text in the session parameter map; location is not sent and only travels with
	 * the response listener.
	 */
	public void deleteCar(int id, final int location) {
		Map<String, String> params = UserSession.getInstance()
				.getSessionParams();
		params.put("id", String.valueOf(id));
		RequestManager.getInstance().newStringRequest(Request.Method.POST,
				"http://app1.api.example/CarcareService/Violation/delParam",
				new DeleteResponseListener(this, location),
				new IllegalListVolleyErrorListener(this), params);
	}
}
