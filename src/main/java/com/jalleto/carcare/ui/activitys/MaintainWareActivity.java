/*
 * Lists the products for one maintenance category. onCreate reads the "categoriesEntity" and
 * "position" extras, and fills the list through MoneyAdapter only when both are present. Row taps
 * go to a separate item listener, and the back button goes to a close listener. Page start and end
 * are reported to MobclickAgent from onResume and onPause.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.adapter.maintenance.MoneyAdapter;
import com.jalleto.carcare.entity.bopaiware.CategoriesEntity;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MaintainWareActivity extends BaseActivity {

	private TitleBarView titleBar;
	private String pageName = "MaintainWareActivity";
	private Context context;
	private ListView wareList;
	/**
	 * The value -1 marks a missing "position" extra, in which case no wares are shown.
	 */
	private int position;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.ware_titleBar);
		wareList = (ListView) findViewById(R.id.mList);
		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, TitleBarView.GONE);
		titleBar.setTitleText("保养商品");
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new MaintainWareCloseListener(this));

	}

	public void showWares(List<SelectionEntity> list, int categoryId) {
		if (list != null) {
			// A null selection list leaves the ListView without an adapter. The categoryId is
			// handed to the adapter along with the rows.
			MoneyAdapter mAdapter = new MoneyAdapter(context, list, categoryId);
			wareList.setAdapter(mAdapter);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain_ware);
		context = this;
		initViews();

		CategoriesEntity entity = (CategoriesEntity) getIntent().getSerializableExtra("categoriesEntity");
		position = getIntent().getIntExtra("position", -1);

		if (entity != null && position != -1) {
			showWares(entity.getSelection(), entity.getCategoryId());
		}
		// The item listener is attached even when no wares were shown.
		wareList.setOnItemClickListener(new MaintainWareItemClickListener(this));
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
