/*
 * Opened by DetectionActivity when a scan finds no risks, it sets the result layout and keeps a
 * reference to its list view in listView.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;

public class DetectionResultActivity extends BaseActivity {

    private ListView listView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detection_result);
        listView = (ListView) findViewById(R.id.myListView);


    }

}
