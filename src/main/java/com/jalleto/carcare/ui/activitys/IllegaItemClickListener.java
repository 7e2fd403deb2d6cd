/*
 * Item click handler for the violation list that opens IllegaNewInfoActivity with the tapped Info
 * plus the activity's car number and pay URL.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.Illegal.Info;

class IllegaItemClickListener implements AdapterView.OnItemClickListener
{
  final IllegaDetailsActivity activity;

  IllegaItemClickListener(IllegaDetailsActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Info info = (Info)parent.getAdapter().getItem(position);
    Intent intent = new Intent(this.activity.context, IllegaNewInfoActivity.class);
    intent.putExtra("info", info);
    intent.putExtra("carNumber", this.activity.carNumber);
    // payUrl holds whatever IllegaPayResponseListener last stored. Before a successful pay reply
    // arrives, it keeps its earlier value.
    intent.putExtra("payurl", this.activity.payUrl);
    this.activity.context.startActivity(intent);
  }
}
