/*
 * Opens the screen for a tapped entry of the function fragment's menu, choosing the activity by
 * the int that b() returns for that entry in fragment.menuItems. Values 0, 1 and 2 share
 * SwitchActivity and pass the entry's a() and b() as extras. Value 3 also records an analytics
 * event, and values with no case, such as 6, do nothing.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.ui.activitys.DetectionActivity;
import com.jalleto.carcare.ui.activitys.EarnStatisticsActivity;
import com.jalleto.carcare.ui.activitys.FuelrecordActivity;
import com.jalleto.carcare.ui.activitys.GeoFenceActivity;
import com.jalleto.carcare.ui.activitys.IllegaListActivity;
import com.jalleto.carcare.ui.activitys.LocationActivity;
import com.jalleto.carcare.ui.activitys.SwitchActivity;
import com.jalleto.carcare.ui.activitys.VoltageActivity;
import com.umeng.analytics.MobclickAgent;

class FunctionItemClickListener implements AdapterView.OnItemClickListener {

    final FunctionFragment fragment;

    FunctionItemClickListener(FunctionFragment functionFragment) {
        this.fragment = functionFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes fragment.menuItems directly, so the adapter must show that list in the
        // same order; a position past its end throws.
        switch (fragment.menuItems.get(position).b()) {
            case 3:
                // Only this case logs an event before starting its activity.
                MobclickAgent.onEvent(fragment.mainActivity,
                        "getPosition_Stats");
                Intent positionIntent = new Intent(fragment.mainActivity,
                        LocationActivity.class);
                fragment.mainActivity.startActivity(positionIntent);
                break;
            // One activity serves three entries: for an entry whose b() is 1, SwitchActivity gets
            // "menu_title" set to that entry's a() and "menu_type" set to 1, and must tell the
            // cases apart from those extras.
            case 0:
            case 1:
            case 2:
                String title = fragment.menuItems.get(
                        position).a();
                int type = fragment.menuItems.get(position)
                        .b();
                Intent switchIntent = new Intent(
                        fragment.mainActivity, SwitchActivity.class);
                switchIntent.putExtra("menu_title", title);
                switchIntent.putExtra("menu_type", type);
                fragment.mainActivity.startActivity(switchIntent);
                break;
            // Each remaining case starts a single activity from mainActivity with no extras.
            case 7:
                Intent i = new Intent(fragment.mainActivity,
                        FuelrecordActivity.class);
                fragment.mainActivity.startActivity(i);
                break;
            case 8:
                Intent earnIntent = new Intent(fragment.mainActivity,
                        EarnStatisticsActivity.class);
                fragment.mainActivity.startActivity(earnIntent);
                break;
            case 4:
                Intent startIntent = new Intent(fragment.mainActivity,
                        VoltageActivity.class);
                fragment.mainActivity.startActivity(startIntent);
                break;
            case 9:
                Intent geoIntent = new Intent(fragment.mainActivity,
                        GeoFenceActivity.class);
                fragment.mainActivity.startActivity(geoIntent);
                break;

            case 5:
                Intent detectionIntent = new Intent(fragment.mainActivity,
                        DetectionActivity.class);
                fragment.mainActivity.startActivity(detectionIntent);
                break;

            case 10:
                Intent illeIntent = new Intent(fragment.mainActivity,
                        IllegaListActivity.class);
                fragment.mainActivity.startActivity(illeIntent);
                break;
        }
    }
}
