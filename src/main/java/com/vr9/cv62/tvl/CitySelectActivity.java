/*
 * Shows a fixed list of cities and returns the one the user taps to the calling screen. initView
 * sets up the title and back button, builds the city table with buildCityMap, copies its values
 * into cityList in descending key order and hands that list to an ArrayAdapter. The click handler
 * looks up cityList by the tapped position, so the list and the adapter must keep the same order.
 * The chosen CityModel goes back to the caller under the extra "select_city" with result code 133.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity {


    /**
     * title
     */
    public TextView titleView;

    /**
     * 返回按钮
     */
    public ImageView backButton;

    public ListView cityListView;

    /**
     * Holds the same objects as citiesById, ordered by descending key; row i of the ListView is
     * cityList.get(i), so reordering or filtering this list without notifying the adapter would
     * return the wrong city.
     */
    public List<CityModel> cityList;

    /**
     * Keyed by the integers passed to put in buildCityMap; SparseArray keeps its keys sorted
     * ascending, which the reverse loop below depends on.
     */
    public SparseArray<CityModel> citiesById;

    @Override
    public void initView(Bundle savedInstanceState) {
        cityListView = findViewById(R.id.list_select_cities);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("城市选择");
        backButton = findViewById(R.id.iv_left);
        // Closing here never calls setResult, so the caller receives RESULT_CANCELED with no data.
        backButton.setOnClickListener((view)->{
            finish();
        });

        citiesById = buildCityMap();
        cityList = new ArrayList<>();
        // list the cities in reverse key order
        for (int i = citiesById.size() - 1; i >= 0; i--) {
            cityList.add(citiesById.valueAt(i));
        }

        // ArrayAdapter fills the single text view of the built-in layout with
        // CityModel.toString(), so that method decides what each row shows.
        ArrayAdapter<CityModel> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_expandable_list_item_1,
                cityList);
        cityListView.setAdapter(arrayAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // putExtra only accepts a CityModel if it is Serializable or Parcelable; the
                // receiver must read it back under the same "select_city" key.
                intent.putExtra("select_city", cityList.get(position));
                // The caller must check for result code 133 rather than RESULT_OK to recognise a
                // selection.
                setResult(133, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_city_select;
    }

    /**
     * Builds a fresh table on each call, so changes to the returned array do not reach other
     * callers. A put with a key that is already present would replace the earlier city rather than
     * add a second one; the 32 keys used here are all distinct. The numeric arguments go to
     * CityModel unchanged, and a city's key decides where it appears in the list.
     */
    public static SparseArray<CityModel> buildCityMap() {
        SparseArray<CityModel> cityModelSparseArray = new SparseArray<>();
        cityModelSparseArray.put(131, new CityModel("Beijing", "北京", 3500, 17379, 2317, 3476, 2327, 206, 0.08, 0.02, 3, 0.002, 0.12, 0.2, 0.1, 0, 0.01, 0.008, 0.008, 0.12));

        cityModelSparseArray.put(289, new CityModel("Shanghai", "上海", 3500, 16353, 3271, 1145, 127, 0.08, 0.02, 0, 0.005, 0.07, 0.21, 0.11, 0, 0.015, 0.005, 0.01, 0.07));
        cityModelSparseArray.put(179, new CityModel("Hangzhou", "杭州", 3500, 12093, 2419, 1632, 157, 0.08, 0.02, 0, 0.005, 0.12, 0.14, 0.15, 0, 0.015, 0.006, 0.012, 0.12));
        cityModelSparseArray.put(224, new CityModel("Suzhou", "苏州", 3500, 16738, 2697, 1384, 191, 0.08, 0.02, 5, 0.005, 0.08, 0.2, 0.09, 0, 0.015, 0.01, 0.01, 0.08));
        cityModelSparseArray.put(315, new CityModel("Nanjing", "南京", 3500, 16200, 2628, 2184, 196, 0.08, 0.02, 10, 0.01, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(340, new CityModel("ShenZhen", "深圳", 3500, 16200, 2628, 2188, 196, 0.08, 0.02, 10, 0.01, 0.12, 0.2, 0.09, 0, 0.015, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(100, new CityModel("LaSa", "拉萨", 3500, 16200, 2628, 2180, 190, 0.08, 0.02, 5, 0.005, 0.08, 0.19, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(104, new CityModel("KunMing", "昆明", 3500, 16100, 2528, 2135, 189, 0.08, 0.01, 10, 0.02, 0.11, 0.15, 0.08, 0, 0.03, 0.005, 0.008, 0.13));
        cityModelSparseArray.put(75, new CityModel("ChengDu", "成都", 3500, 16220, 2654, 2184, 191, 0.085, 0.15, 9, 0.02, 0.12, 0.21, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(55, new CityModel("JiLin", "吉林", 3500, 16100, 2600, 2170, 190, 0.08, 0.02, 9, 0.02, 0.11, 0.19, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(53, new CityModel("ChangChun", "长春", 3500, 16100, 2600, 2160, 191, 0.08, 0.02, 9, 0.02, 0.12, 0.19, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(365, new CityModel("GanZhou", "赣州", 3500, 16100, 2628, 2174, 190, 0.08, 0.02, 10, 0.01, 0.11, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(317, new CityModel("WuXi", "无锡", 3500, 16100, 2688, 2180, 190, 0.08, 0.15, 10, 0.02, 0.13, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(300, new CityModel("FuZhou", "福州", 3500, 16200, 2620, 2185, 191, 0.08, 0.02, 9, 0.02, 0.12, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));

        cityModelSparseArray.put(194, new CityModel("XiaMen", "厦门", 3500, 16210, 2658, 2184, 196, 0.08, 0.02, 9, 0.02, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(176, new CityModel("TaiYuan", "太原", 3500, 16100, 2608, 2188, 190, 0.08, 0.02, 9, 0.02, 0.12, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(163, new CityModel("NanChang", "南昌", 3500, 16190, 2608, 2140, 190, 0.08, 0.02, 10, 0.01, 0.11, 0.15, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(132, new CityModel("ChongQing", "重庆", 3500, 16200, 2618, 2180, 195, 0.09, 0.02, 10, 0.01, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(142, new CityModel("GuiLin", "桂林", 3500, 16100, 2618, 2180, 190, 0.07, 0.02, 9, 0.01, 0.11, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(146, new CityModel("GuiYang", "贵阳", 3500, 16190, 2620, 2178, 192, 0.08, 0.01, 9, 0.01, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(150, new CityModel("ShiJiaZhuang", "石家庄", 3500, 16180, 2620, 2170, 192, 0.08, 0.02, 9, 0.01, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(153, new CityModel("LuoYang", "洛阳", 3500, 16100, 2611, 2170, 191, 0.08, 0.02, 10, 0.01, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(167, new CityModel("DaLian", "大连", 3500, 16100, 2608, 2181, 190, 0.07, 0.02, 9, 0.01, 0.12, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(158, new CityModel("ChangSha", "长沙", 3500, 16100, 2600, 2160, 191, 0.07, 0.02, 9, 0.01, 0.12, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(218, new CityModel("WuHan", "武汉", 3500, 16200, 2680, 2169, 193, 0.08, 0.02, 10, 0.02, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(360, new CityModel("YinChuan", "银川", 3500, 16220, 2500, 1980, 195, 0.09, 0.02, 9, 0.03, 0.12, 0.2, 0.08, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(236, new CityModel("QingDao", "青岛", 3500, 16278, 2684, 2160, 195, 0.09, 0.02, 10, 0.03, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(257, new CityModel("GuangZhou", "广州", 3500, 16288, 2684, 2184, 196, 0.09, 0.02, 10, 0.03, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(261, new CityModel("NanNing", "南宁", 3500, 16268, 2680, 2170, 190, 0.09, 0.02, 9, 0.03, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(268, new CityModel("ZhengZhou", "郑州", 3500, 16260, 2670, 2170, 190, 0.09, 0.02, 9, 0.02, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(92, new CityModel("WuLuMuQi", "乌鲁木齐", 3500, 16160, 2670, 1970, 189, 0.09, 0.02, 9, 0.02, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));
        cityModelSparseArray.put(321, new CityModel("HuHeHaoTe", "呼和浩特", 3500, 16160, 2670, 1960, 189, 0.09, 0.02, 9, 0.02, 0.12, 0.2, 0.09, 0, 0.02, 0.005, 0.008, 0.12));


        return cityModelSparseArray;
    }

}
