/*
 * Shows one row per TeavelStatisticsEntity, with its mileage text fields and a CustomLineChart of
 * the entity's graph dates and values. getView stores the current entity, chart and position in
 * fields. configureChart then sets up the chart and calls populateChartData, which reads those
 * fields, and leaves the chart's max and min in maxValue and minValue for getView to display.
 * Because this state lives in the adapter rather than in the row, these steps must run in this
 * order within one getView call, and the fields reflect only the most recently bound row.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.tendency.TeavelStatisticsEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.widgets.CustomLineChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.XLabels;

import java.util.ArrayList;
import java.util.List;

/**
 * 行车习惯数据列表适配器
 *
 */
public class TendencyListAdapter extends BaseAdapter {

    private Context context;
    private List<TeavelStatisticsEntity> entities;

    /**
     * Shared scratch state that getView writes for the row being bound and that configureChart and
     * populateChartData read.
     */
    private TeavelStatisticsEntity entity;
    private CustomLineChart chart;
    /**
     * Position of the bound row, used to pick the line color.
     */
    int selectedIndex = 0;

    /**
     * Results of the last configureChart call, shown as text in the bound row.
     */
    float maxValue, minValue;


    public TendencyListAdapter(Context context, List<TeavelStatisticsEntity> entities) {
        super();
        this.context = context;
        this.entities = entities;
    }

    private void configureChart() {

        chart.setStartAtZero(true);
        chart.setDrawYValues(false);
        chart.setDrawYLabels(true);
        chart.setDrawBorder(true);
        chart.setDrawHorizontalGrid(true);
        chart.setDrawVerticalGrid(false);
        chart.setDrawGridBackground(false);

        chart.setBorderPositions(new BarLineChartBase.BorderPosition[]{BarLineChartBase.BorderPosition.BOTTOM});

        chart.setDescription("");

        chart.setHighlightEnabled(true);

        chart.setTouchEnabled(true);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);

        chart.setHighlightIndicatorEnabled(true);

        XLabels xl = chart.getXLabels();
        xl.a(XLabels.XLabelPosition.BOTTOM);
        xl.a(10f);
        xl.a(2);

        chart.getYLabels().b(4);

        // Runs before getYMax and getYMin, so they are read after this row's data has replaced the
        // previous row's.
        populateChartData();

        chart.setScaleMinima(0.5f, 1f);
        maxValue = chart.getYMax();

        // When every value is equal, for example all 3.0, max and min match, so the displayed
        // minimum becomes 0 while the maximum shows 3.0.
        if (maxValue == chart.getYMin()) {
            minValue = 0;
        } else {
            minValue = chart.getYMin();
        }

        chart.invalidate();
        chart.b(500);
    }


    private void populateChartData() {

        String[] xVals = entity.getGraphDate();
        String[] yVals = entity.getGraphValue();

        ArrayList<String> dateList = new ArrayList<String>();
        // Each value below is paired with its index i, and this date list is passed alongside it,
        // so the two arrays line up by position.
        for (int i = 0; i < xVals.length; i++) {
            dateList.add(xVals[i]);
        }

        ArrayList<com.github.mikephil.charting.a.l> valList = new ArrayList<com.github.mikephil.charting.a.l>();

        for (int i = 0; i < yVals.length; i++) {
            DebugLog.i(i + "============>" + yVals[i]);
            // Float.parseFloat throws NumberFormatException on a non-numeric value and
            // NullPointerException on null, which would abort this row's getView.
            valList.add(new com.github.mikephil.charting.a.l(Float.parseFloat(yVals[i]), i));
        }

        com.github.mikephil.charting.a.n set = new com.github.mikephil.charting.a.n(valList, "");
        set.b(false);
        set.a(0.2F);
        set.a(true);

        set.c(2f);
        set.b(5f);

        // 按当前行位置选择折线颜色
        if (selectedIndex == 0) {
            set.g(Color.parseColor("#8CC259"));
            set.d(Color.parseColor("#8CC259"));
            set.a(Color.parseColor("#8CC259"));
        } else if (selectedIndex == 1) {
            set.g(Color.parseColor("#FF9605"));
            set.d(Color.parseColor("#FF9605"));
            set.a(Color.parseColor("#FF9605"));
        } else if (selectedIndex == 2) {
            set.g(Color.parseColor("#46C6DE"));
            set.d(Color.parseColor("#46C6DE"));
            set.a(Color.parseColor("#46C6DE"));
        }else{
            set.g(Color.RED);
            set.d(Color.RED);
            set.a(Color.RED);
        }


        com.github.mikephil.charting.a.m data = new com.github.mikephil.charting.a.m(dateList, set);

        chart.setData(data);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since size() is called on it
        // directly.
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflation is skipped on reuse; the child views are looked up again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tendnecy_list_item, null);
        }
        TextView tvDayMileage = (TextView) convertView.findViewById(R.id.tendency_avg_mileage);
        TextView tvMileageNumber = (TextView) convertView.findViewById(R.id.tendency_sum_mileage);
        TextView tvMaxMileage = (TextView) convertView.findViewById(R.id.tendency_max_mileage);
        TextView tvMinMileage = (TextView) convertView.findViewById(R.id.tendency_min_mileag);
        TextView tvTypeView = (TextView) convertView.findViewById(R.id.tendency_type);
        TextView tvMileageTypeNumber = (TextView) convertView.findViewById(R.id.tendency_sum_type);
        TextView tvNoData = (TextView) convertView.findViewById(R.id.no_data);
        // The chart field is pointed at this row's chart before configureChart, which works on
        // that field.
        chart  = (CustomLineChart) convertView.findViewById(R.id.chart);

        tvNoData.setVisibility(View.GONE);
        entity = entities.get(position);
        tvNoData.setEnabled(true);
        // Positions 0, 1 and 2 each select one of three fixed colors in populateChartData.
        selectedIndex = position;
        tvDayMileage.setText(entity.getDayMileage());
        tvMileageNumber.setText(entity.getMileageNumber());
        tvTypeView.setText(entity.getTypeView());
        tvMileageTypeNumber.setText(entity.getMileageType());
        configureChart();
        // String.valueOf prints the float, for example 12.5f as "12.5" and 0 as "0.0".
        tvMaxMileage.setText(String.valueOf(maxValue));
        tvMinMileage.setText(String.valueOf(minValue));
        return convertView;
    }
}
