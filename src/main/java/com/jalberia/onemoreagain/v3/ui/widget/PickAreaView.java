/*
 * Shows four linked wheels for province, city, county and street, and keeps the chosen name at
 * each level. setData fills the wheels from a tree of AddressBean nodes and selects the first
 * entry at every level. Each wheel's listener then rebuilds the levels below it from the chosen
 * node's children and resets them to their first item. The four adapters read name lists held in
 * fields, so the code refills those lists in place instead of giving the wheels new lists. getText
 * reads the current names, and setData must run before any wheel is scrolled because the listeners
 * compare against names it sets.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.entity.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域
 *
 */

public class PickAreaView extends LinearLayout {


    private WheelView province, city, county, street;
    //省
    protected ArrayList<String> mProvinceDatas = new ArrayList<>();
    /**
     * Names the province adapter reads; setData fills it with the same names as mProvinceDatas,
     * which the province listener reads by index.
     */
    private ArrayList<String> provinceDatas = new ArrayList<>();
    private WheelAdapter provinceAdapter, cityAdapter, countyAdapter, streetAdapter;
    /**
     * City name that getText returns; setData and the province and city listeners set it together
     * with mCurrentCityName.
     */
    private String dijicityname;
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCurrentDistrictName;
    protected String mCurrentStreetName;
    private ArrayList<String> cityDatas = new ArrayList<>();
    private ArrayList<String> countyDatas = new ArrayList<>();
    private ArrayList<String> streetDatas = new ArrayList<>();

    List<AddressBean> addressBeanList = new ArrayList<>(); //拿到所有p值

    /**
     * Each of these holds the children of the node selected one level up, so a wheel index picks a
     * node in it directly.
     */
    List<AddressBean.CityChildsBean> cityChildsBeans = new ArrayList<>(); //根据p值找到所有c值

    List<AddressBean.CityChildsBean.CountyChildsBean> countyChildsBeans = new ArrayList<>(); //根据c值找到所有a值

    List<AddressBean.CityChildsBean.CountyChildsBean.StreetChildsBean> streetChildsBeans = new ArrayList<>(); //根据a值找到所有街道值


    public PickAreaView(Context context) {
        super(context);
        init(context);
    }


    public PickAreaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PickAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns province, city, county and street in that order; all four are null until setData
     * runs.
     */
    public String[] getText() {
        return new String[]{mCurrentProviceName, dijicityname, mCurrentDistrictName, mCurrentStreetName};
    }


    private void init(Context context) {

        View view = LayoutInflater.from(context).
                inflate(R.layout.area_sel_item, this, true);
        province = (WheelView) view.findViewById(R.id.province);
        city = (WheelView) view.findViewById(R.id.city);
        county = (WheelView) view.findViewById(R.id.county);
        street = (WheelView) view.findViewById(R.id.street);
        // Each wheel stops at its ends instead of wrapping around.
        province.setCyclic(false);
        city.setCyclic(false);
        county.setCyclic(false);
        street.setCyclic(false);

        // Each adapter reads its list field on every call, so clearing and refilling that list
        // changes what the wheel reads without setting a new adapter.
        provinceAdapter = new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return provinceDatas.size();
            }

            @Override
            public Object getItem(int index) {
                return provinceDatas.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return o.toString().length();
            }


        };

        cityAdapter = new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return cityDatas.size();
            }

            @Override
            public Object getItem(int index) {
                return cityDatas.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return o.toString().length();
            }


        };
        countyAdapter = new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return countyDatas.size();
            }

            @Override
            public Object getItem(int index) {
                return countyDatas.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return o.toString().length();
            }


        };
        streetAdapter = new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return streetDatas.size();
            }

            @Override
            public Object getItem(int index) {
                return streetDatas.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return o.toString().length();
            }

        };


        province.setAdapter(provinceAdapter);
        city.setAdapter(cityAdapter);
        county.setAdapter(countyAdapter);
        street.setAdapter(streetAdapter);

        province.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index also fits addressBeanList, since setData builds this list from it in
                // the same order.
                String seleted = mProvinceDatas.get(index);
                // mCurrentProviceName must be non-null here, which is why setData has to run
                // first; choosing the same province again leaves the lower wheels as they are.
                if (!mCurrentProviceName.equals(seleted)) {  //判断选择的是否是一个
                    mCurrentProviceName = seleted;   //选择的省设置为取得值
                    List<String> newcityDatas = new ArrayList<>();
                    cityChildsBeans = addressBeanList.get(index).getChilds();//取得值

                    for (int j = 0; j < cityChildsBeans.size(); j++) {
                        newcityDatas.add(cityChildsBeans.get(j).getName());
                    }
                    cityDatas.clear();
                    cityDatas.addAll(newcityDatas);
                    // The lower wheels go back to their first item, and their stored names are
                    // taken from index 0 to match; get(0) throws if the chosen province has no
                    // cities, and the same holds for counties and streets below.
                    city.setCurrentItem(0);
                    mCurrentCityName = newcityDatas.get(0);
                    dijicityname = mCurrentCityName;

                    List<String> newcountyDatas = new ArrayList<>();
                    countyChildsBeans = cityChildsBeans.get(0).getChilds();
                    for (int j = 0; j < countyChildsBeans.size(); j++) {
                        newcountyDatas.add(countyChildsBeans.get(j).getName());
                    }
                    countyDatas.clear();
                    countyDatas.addAll(newcountyDatas);
                    county.setCurrentItem(0);
                    mCurrentDistrictName = newcountyDatas.get(0);

                    List<String> newstreetDatas = new ArrayList<>();
                    streetChildsBeans = countyChildsBeans.get(0).getChilds();
                    for (int j = 0; j < streetChildsBeans.size(); j++) {
                        newstreetDatas.add(streetChildsBeans.get(j).getName());
                    }
                    streetDatas.clear();
                    streetDatas.addAll(newstreetDatas);
                    street.setCurrentItem(0);
                    mCurrentStreetName = newstreetDatas.get(0);

                }
            }
        });


        city.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // cityChildsBeans holds the cities of the current province, so the index picks the
                // chosen city node directly.
                dijicityname = cityChildsBeans.get(index).getName();

                if (!mCurrentCityName.equals(dijicityname)) {  //判断选择的是否是一个
                    mCurrentCityName = dijicityname;

                    List<String> newcountyDatas = new ArrayList<>();
                    countyChildsBeans = cityChildsBeans.get(index).getChilds();//取得值

                    for (int j = 0; j < countyChildsBeans.size(); j++) {
                        newcountyDatas.add(countyChildsBeans.get(j).getName());
                    }
                    countyDatas.clear();
                    countyDatas.addAll(newcountyDatas);
                    county.setCurrentItem(0);
                    mCurrentDistrictName = newcountyDatas.get(0);

                    // Streets come from the first county, to match the county wheel that was reset
                    // to item 0 just above.
                    streetChildsBeans = countyChildsBeans.get(0).getChilds();

                    List<String> newstreetDatas = new ArrayList<>();

                    for (int j = 0; j < streetChildsBeans.size(); j++) {
                        newstreetDatas.add(streetChildsBeans.get(j).getName());
                    }
                    streetDatas.clear();
                    streetDatas.addAll(newstreetDatas);
                    street.setCurrentItem(0);
                    mCurrentStreetName = newstreetDatas.get(0);

                }

            }
        });

        county.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A local variable shadows the field here, so choosing a county leaves the city
                // name that getText returns untouched.
                String dijicityname = countyChildsBeans.get(index).getName();
                if (!mCurrentDistrictName.equals(dijicityname)) {  //判断选择的是否是一个
                    mCurrentDistrictName = dijicityname;   //选择的区县设置为取得值
                    streetChildsBeans = countyChildsBeans.get(index).getChilds();

                    List<String> newstreetDatas = new ArrayList<>();

                    for (int j = 0; j < streetChildsBeans.size(); j++) {
                        newstreetDatas.add(streetChildsBeans.get(j).getName());
                    }
                    streetDatas.clear();
                    streetDatas.addAll(newstreetDatas);
                    street.setCurrentItem(0);
                    mCurrentStreetName = newstreetDatas.get(0);
                }
            }
        });
        street.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Street is the last level, so only its name is stored and no other wheel changes.
                mCurrentStreetName = streetChildsBeans.get(index).getName();
            }
        });

    }


    /**
     * Example: for one province P with cities C1 and C2, where C1 has county D with street S,
     * every wheel goes to item 0 and getText returns {P, C1, D, S}; the city wheel lists C1 and
     * C2, the county wheel only C1's counties. The list needs at least one province, and the first
     * node at each level at least one child, or a get(0) call throws.
     */
    public void setData(List<AddressBean> addressBeanList) {
        // Keeps the caller's list itself; the province listener later reads nodes from it by
        // index.
        this.addressBeanList = addressBeanList;
        cityChildsBeans = new ArrayList<>();
        mProvinceDatas.clear();
        //得到所有的p值
        for (int i = 0; i < addressBeanList.size(); i++) {
            mProvinceDatas.add(addressBeanList.get(i).getName());
        }
        //填充 省集合
        provinceDatas.clear();
        provinceDatas.addAll(mProvinceDatas);
        // Both province name lists are refilled before the wheel is reset, so the adapter and the
        // province listener use the same indexes.
        province.setCurrentItem(0);
        mCurrentProviceName = mProvinceDatas.get(0);
        // The cities are copied into a new list here, while the county and street fields
        // below are pointed straight at the bean's own lists.
        cityChildsBeans.addAll(addressBeanList.get(0).getChilds());
        List<String> newcityDatas = new ArrayList<>();

        for (int i = 0; i < cityChildsBeans.size(); i++) {
            newcityDatas.add(cityChildsBeans.get(i).getName());
        }
        cityDatas.clear();
        cityDatas.addAll(newcityDatas);
        city.setCurrentItem(0);
        mCurrentCityName = newcityDatas.get(0);
        dijicityname = mCurrentCityName;

        countyChildsBeans = cityChildsBeans.get(0).getChilds();

        List<String> newcountyDatas = new ArrayList<>();

        for (int i = 0; i < countyChildsBeans.size(); i++) {
            newcountyDatas.add(countyChildsBeans.get(i).getName());
        }
        countyDatas.clear();
        countyDatas.addAll(newcountyDatas);
        county.setCurrentItem(0);
        mCurrentDistrictName = newcountyDatas.get(0);

        streetChildsBeans = countyChildsBeans.get(0).getChilds();

        List<String> newstreetDatas = new ArrayList<>();

        for (int i = 0; i < streetChildsBeans.size(); i++) {
            newstreetDatas.add(streetChildsBeans.get(i).getName());
        }
        streetDatas.clear();
        streetDatas.addAll(newstreetDatas);
        street.setCurrentItem(0);
        mCurrentStreetName = newstreetDatas.get(0);
    }
}
