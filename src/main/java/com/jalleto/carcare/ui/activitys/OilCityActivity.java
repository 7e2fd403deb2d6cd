/*
 * Lists the cities that oil prices can be chosen for, in pinyin-letter order with a letter side
 * bar. loadCities reads comma-separated names from the oil_city.txt asset and wraps each in a
 * CityModel. buildSortedList then makes copies tagged with an uppercase first pinyin letter, and
 * the copies are sorted and given to a CityAdapter. The list sits inside a pull-to-refresh view
 * whose pull mode is disabled. Row clicks, refreshes and side-bar touches go to separate listener
 * classes that receive this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;
import com.jalleto.carcare.ui.widgets.sort.CharacterParser;
import com.jalleto.carcare.ui.widgets.sort.CityAdapter;
import com.jalleto.carcare.ui.widgets.sort.CityModel;
import com.jalleto.carcare.ui.widgets.sort.PinyinComparator;
import com.jalleto.carcare.ui.widgets.sort.SideBar;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：选择油价所在城市
 */
public class OilCityActivity extends BaseActivity implements View.OnClickListener {

    private Context context = this;
    private TitleBarView titleBar;
    private TextView dialogText;
    private SideBar sideBar;
    private PullToRefreshListView cityListView;
    ListView listView;
    CityAdapter cityAdapter;

    /**
     * Shared parser that turns each Chinese city name into pinyin. Its first letter becomes the
     * row's section letter.
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    // ArrayList保存省份名字
    private ArrayList<CityModel> cityList = new ArrayList<CityModel>();

    /**
     * Holds the list that the adapter shows. loadCities replaces it on each successful load.
     */
    private List<CityModel> sortedCityList = new ArrayList<CityModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_province);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(OilCityActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(OilCityActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
    }

    private void initViews() {

        titleBar = (TitleBarView) findViewById(R.id.oil_city_title_bar);
        titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
        titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);

        titleBar.setTitleText(R.string.oil_province_setting);
        titleBar.setBtnLeftOnclickListener(this);

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.city_sidrbar);

        dialogText = (TextView) findViewById(R.id.city_dialog);
        sideBar.setTextView(dialogText);

        sideBar.setOnTouchingLetterChangedListener(new OilCitySectionSelectListener(this));

        cityListView = (PullToRefreshListView) findViewById(R.id.listView_city);
        listView = cityListView.getRefreshableView();
        cityListView.setRefreshing(true);
        // Disabling the mode turns off the pull gesture while the list view and its listeners stay
        // set up.
        cityListView.setMode(PullToRefreshBase.Mode.DISABLED);
        cityListView.setOnRefreshListener(new OilCityRefreshListener(this));
        listView.setOnItemClickListener(new OilCityItemClickListener(this));

        // 设置刷新时显示的文本
        ILoadingLayout loadingLayoutProxy = cityListView.getLoadingLayoutProxy(true, false);
        loadingLayoutProxy.setPullLabel("下拉刷新...");
        loadingLayoutProxy.setRefreshingLabel("正在载入...");
        loadingLayoutProxy.setReleaseLabel("放开刷新...");

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new OilCitySideBarListener(this));
        // 加载城市数据
        loadCities();
    }

    /**
     * Returns true only when the asset text is non-empty. On null or empty text, both lists and
     * the adapter are left as they were and false is returned. For example, text "北京,上海" becomes
     * two CityModel entries in file order.
     */
    private boolean loadCities() {
        boolean findEm = false;
        String cities = FileUtils.getFromAssets(context, "oil_city.txt"); // 城市字符串
        if (!StringUtil.isNullOrEmpty(cities)) {
            String[] googs = cities.split(","); // 城市数组
            DebugLog.i("tmpStr:" + googs[1]);
            // Both lists are cleared first, so a repeated load replaces the entries instead of
            // adding them twice.
            cityList.clear();
            sortedCityList.clear();
            for (int i = 0; i < googs.length; i++) {
                CityModel cityModel = new CityModel();
                cityModel.setName(googs[i]); // 城市名字
                cityList.add(cityModel);
            }
            // 调用字符数组拼音
            sortedCityList = buildSortedList(cityList);
            // The list built by buildSortedList is sorted in place, and the same list instance is
            // handed to the adapter.
            Collections.sort(sortedCityList, pinyinComparator);// 根据a-z进行排序源数据
            cityAdapter = new CityAdapter(this, sortedCityList);
            listView.setAdapter(cityAdapter);
            findEm = true;
        }

        return findEm;
    }

    /**
     * Builds new CityModel copies that carry the name plus a section letter; the models in the
     * input list are not changed. If getPinyin returns "shanghai", the first character "s" is
     * uppercased to "S" and becomes the letter.
     */
    private List<CityModel> buildSortedList(ArrayList<CityModel> list) {
        List<CityModel> sortedList = new ArrayList<CityModel>();
        for (int i = 0; i < list.size(); i++) {
            CityModel sortCityModel = new CityModel();
            sortCityModel.setName(list.get(i).getName());
            // 汉字转换成拼音
            String pinyin = characterParser.getPinyin(list.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortCityModel.setLetter(sortString.toUpperCase());
            } else {
                sortCityModel.setLetter("#");
            }

            sortedList.add(sortCityModel);
        }
        return sortedList;
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar back button is handled here; list and side-bar events go to their own
        // listeners.
        switch (v.getId()) {
            case R.id.title_btn_left:
                finish();
                break;
        }
    }
}
