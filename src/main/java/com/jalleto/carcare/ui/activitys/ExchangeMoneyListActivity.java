/*
 * Shows a fixed list of ten amounts, 100 to 1000 in steps of 100, below a header that cannot be
 * selected. Item taps and the back button are handed to helper listener classes that receive this
 * activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeMoneyListActivity extends BaseActivity {
  private Context                context;
  private ListView               listView;
  private List<String>           amounts;
  private ArrayAdapter<String>   adapter;
  private TitleBarView           titleBar;

  private void bindViews() {
    listView = (ListView) findViewById(R.id.myListView);
    titleBar = (TitleBarView) findViewById(R.id.titleBar);
    // context is assigned here, so it stays null until onCreate has run bindViews.
    context = this;
    setupTitleBar();

  }

  private void setupTitleBar() {
    titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
    titleBar.setTitleText("选取提取到支付宝金额");
    titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
    titleBar.setBtnLeftOnclickListener(new ExchangeMoneyListCloseListener(this));

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_money_list);
    bindViews();
    View header = LayoutInflater.from(this).inflate(R.layout.listview_header, null);
    // With isSelectable false, the header can't be tapped but still takes position 0, so positions
    // given to the item click listener are one higher than indexes into amounts: position 1 is
    // "100".
    listView.addHeaderView(header, null, false);
    amounts = new ArrayList<String>();
    for (int i = 100; i <= 1000; i += 100) {
      amounts.add(i + "");
    }
    // Each amount is rendered with the select_money_view row layout.
    adapter = new ArrayAdapter<String>(this, R.layout.select_money_view, amounts);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new ExchangeMoneyItemClickListener(this));
  }

}
