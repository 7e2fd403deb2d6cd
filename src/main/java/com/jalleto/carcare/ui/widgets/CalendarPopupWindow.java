/*
 * Full-screen popup that shows a month calendar of the user's trips. Construction inflates the
 * layout, wires this package's helper listeners to the calendar and buttons, and starts a load for
 * the current month. Each response is turned into TravelSummary beans, cached, and drawn as
 * coloured marks by markCalendarDates. The helper listeners read and write the package-private
 * fields here, so those fields are state shared among them. A chosen date leaves through
 * OnDateSelectedListener.
 */
package com.jalleto.carcare.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.CountDateType;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.session.TravelDateManager;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.travel.TravelSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 日历选择弹出框
 */
public class CalendarPopupWindow extends PopupWindow {

    /**
     * Overlay shown while calendar data loads; changed only through showLoading and hideLoading.
     */
    private RelativeLayout loadingLayout;
    private TextView tipsText;
    Activity activity;
    /**
     * Last tapped date in the calendar's dash-separated form; CalendarDateSelectListener sets it
     * before handing it to the callback.
     */
    String selectedDate = null;
    OnDateSelectedListener callback;
    View contentView;
    TextView monthTitle;
    KCalendar calendarView;
    UserEntity userEntity;

    /**
     * Receives the picked date string; CalendarDateSelectListener calls it just before dismissing
     * the popup.
     */
    public interface OnDateSelectedListener{
        void onDateSelected(String date);
    }

    public CalendarPopupWindow(Activity context, View.OnClickListener itemsOnClick, OnDateSelectedListener callback) {
        super(context);
        this.activity = context;
        this.callback = callback;
        // Must be set before initViews, because initViews ends with a load that reads the user's
        // vehicle data.
        userEntity = UserSession.getInstance().getUser();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //导入布局
        contentView = inflater.inflate(R.layout.pop_calendar_select,null);
        // Runs before setContentView, which is fine because it only searches contentView, inflated
        // just above.
        initViews();
        //设置弹出窗体的View
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.UpInDownOutAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new CalendarTouchDismissListener(this));

    }

    /**
     * Turns the server's day-keyed map into beans, one per entry, in the TreeMap's ascending key
     * order. Each bean carries the requested month key plus its own day key, status and driving
     * mark. An empty map gives an empty list.
     */
    ArrayList<TravelSummary> buildCalendarBeans(TreeMap<String, CountDateType> calTreeMap, String date) {
        ArrayList<TravelSummary> beans = new ArrayList<>();
        for(Map.Entry<String, CountDateType> item : calTreeMap.entrySet()) {
            String itemTime = item.getKey();

            CountDateType type = item.getValue();
            int status = type.getStatus();
            int mileage = type.getDrivingMark();
            beans.add(new TravelSummary(date, itemTime, status, mileage));
        }
        return beans;
    }


    /**
     * Shows the overlay with the given message; a later hideLoading from the response or error
     * listener closes it.
     */
    void showLoading(String tips) {
        loadingLayout.setVisibility(View.VISIBLE);
        tipsText.setText(tips);
    }

    final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Posts a request for one month to the calendar endpoint. It adds the vehicle data as "imei"
     * and the month key as "calendar" to the session parameters. The response listener is bound to
     * this same key, so results are filed under the requested month even if the user pages on
     * meanwhile.
     */
    void loadCalendarData(String VEHICLE_DATA, String date) {
        Map<String, String> sessionParams = UserSession.getInstance().getSessionParams();
        sessionParams.put("imei", VEHICLE_DATA);
        sessionParams.put("calendar", date);
        RequestManager.getInstance().newStringRequest(com.android.volley.Request.Method.POST,
                "https://app1.carservice.example/CarcareService/travels/getCalendar2",
                new CalendarResponseListener(this, date), new CalendarErrorListener(this), sessionParams);
    }

    /**
     * Splits beans into two mark styles and records trip days in the shared TravelDateManager
     * list. A day counts as a trip when its status is 2 or 5, or else when its driving mark is
     * above zero. Trip days with a mark of 90 or more go to the yellow list, the rest to the green
     * one. For example, status 1 with mark 95 is yellow, status 5 with mark 0 is green, and status
     * 1 with mark 0 gets no mark.
     */
    void markCalendarDates(ArrayList<TravelSummary> calendarBeans) {
        List<String> yellowList = new ArrayList<String>();
        List<String> greenList = new ArrayList<String>();
        int size = calendarBeans.size();
        for(int i=0; i<size; i++) {
            String markDate = calendarBeans.get(i).getDate();
            DebugLog.i("markDate--->:" + markDate);
            boolean hasTrip = false;
            int status = calendarBeans.get(i).getStatus();
            int travelCount = calendarBeans.get(i).getDrivingMark();
            if(2 == status || 5 == status) {
                hasTrip = true;
            } else {
                hasTrip = travelCount > 0;
            }

            if(hasTrip) {
                if(calendarBeans.get(i).getDrivingMark() >= 90) {
                    yellowList.add(markDate);
                } else {
                    greenList.add(markDate);
                }

                // Checking first keeps the shared list free of duplicates when the same month is
                // marked again, for instance from the cache.
                if(!TravelDateManager.getInstance().getDates().contains(markDate)) {
                    TravelDateManager.getInstance().getDates().add(markDate);
                }
            }
        }
        // Re-sorted after each batch so the shared list stays ordered even when months arrive out
        // of order.
        TravelDateManager.getInstance().sortDates();
        calendarView.addMarks(greenList, R.drawable.earm_ring_bj);
        calendarView.addMarks(yellowList, R.drawable.earm_dian_bj);
    }

    private void initViews() {
        loadingLayout = (RelativeLayout)contentView.findViewById(R.id.calendar_progress_root);
        tipsText = (TextView)contentView.findViewById(R.id.tips_loading_msg);
        //当前的年月
        monthTitle = (TextView) contentView.findViewById(R.id.kcalendar_month);
        calendarView = (KCalendar)contentView.findViewById(R.id.travel_kcalendar);
        // The header starts from the calendar's own current year and month.
        monthTitle.setText(calendarView.getCalendarYear() + "年" + calendarView.getCalendarMonth() + "月");
        //当前年月事件
        monthTitle.setOnClickListener(new MonthTitleClickListener(this));
        //初始化日历控件默认选中日期
        if(selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthTitle.setText(year + "年" + month + "月");
            //实现年月的跳转
            calendarView.showCalendar(year, month);
            //改变选中日期的背景颜色
            calendarView.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        //日历控件点击单元格事件
        calendarView.setOnCalendarClickListener(new CalendarDateSelectListener(this));
        //日历控件日期发生变化
        calendarView.setOnCalendarDateChangedListener(new CalendarDateChangedHandler(this));

        //向前切换按钮
        RelativeLayout last = (RelativeLayout) contentView.findViewById(R.id.kcalendar_last_month);
        last.setOnClickListener(new PreMonthClickListener(this));
        //向后切换按钮
        RelativeLayout next = (RelativeLayout) contentView.findViewById(R.id.kcalendar_next_month);
        next.setOnClickListener(new NextMonthClickListener(this));

        // Builds the same year-plus-padded-month key used elsewhere and requests the current
        // month, so the first view fills without waiting for a month change.
        String date = DateTool.getCurrentYear() + String.format("%02d", DateTool.getCurrentMonth());
        loadCalendarData(userEntity.getVEHICLE_DATA(), date);
    }

    public void onDismissed() {
    }

    /**
     * Skips the call when already showing; otherwise anchors the popup at the bottom centre of the
     * activity's decor view.
     */
    public void show() {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
