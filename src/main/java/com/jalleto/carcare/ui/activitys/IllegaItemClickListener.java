package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.Illegal.Info;

class IllegaItemClickListener implements AdapterView.OnItemClickListener
{
  final IllegaDetailsActivity activity;

  IllegaItemClickListener(IllegaDetailsActivity paramIllegaDetailsActivity)
  {
    this.activity = paramIllegaDetailsActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Opens the detail screen for the tapped violation with the Info item and the activity's
    // current carNumber and payUrl.
    Info localInfo = (Info)paramAdapterView.getAdapter().getItem(paramInt);
    Intent localIntent = new Intent(this.activity.context, IllegaNewInfoActivity.class);
    localIntent.putExtra("info", localInfo);
    localIntent.putExtra("carNumber", this.activity.carNumber);
    // payUrl is read at tap time, so it holds the pay link only if the pay request succeeded
    // before the tap.
    localIntent.putExtra("payurl", this.activity.payUrl);
    this.activity.context.startActivity(localIntent);
  }
}
