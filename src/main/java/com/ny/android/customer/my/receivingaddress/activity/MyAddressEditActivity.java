/*
 * Lets the user create a new shipping address or edit an existing one, then sends it to the
 * address service. When the intent carries no address entity, isAdd is set and initView makes a
 * blank entity; otherwise the form is filled from the passed entity, so initIntentData must run
 * before initView and getTitleStr read isAdd. initData starts a background thread that reads every
 * province, its cities and their districts from the local city tables into parallel entity and
 * name lists. The area field waits for that thread, then shows a three-level picker over those
 * lists. A successful save hands the entity back under the "address" extra and finishes.
 */
package com.ny.android.customer.my.receivingaddress.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.publics.city.db.util.CityAreaDbUtil;
import com.ny.android.customer.publics.city.db.util.CityProvinceDbUtil;
import com.ny.android.customer.publics.city.db.util.CityTownDbUtil;
import com.ny.android.customer.publics.city.entity.CityAreaEntity;
import com.ny.android.customer.publics.city.entity.CityProvinceEntity;
import com.ny.android.customer.publics.city.entity.CityTownEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新增或者修改收货地址
 */
@SuppressLint("InflateParams")
public class MyAddressEditActivity extends BaseActivity {

    @BindView(R.id.tbcwa_name)
    EditText tbcwa_name;
    @BindView(R.id.tbcwa_phone)
    EditText tbcwa_phone;
    @BindView(R.id.tbcwa_area)
    TextView tbcwa_area;
    @BindView(R.id.tbcwa_address)
    EditText tbcwa_address;
    @BindView(R.id.is_default)
    CheckBox is_default;
    /**
     * The address being edited. It is null after initIntentData only in add mode, until initView
     * creates one. submit and the picker write into it, and success returns it.
     */
    private ShippingAddressEntity entity;
    /**
     * True when no address came in the intent. It chooses the add or update call, the toast, the
     * title, and whether getCityIndex runs.
     */
    private boolean isAdd;

    @Override
    public void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            // 1 is the request code that submit passes to both the add and the update call.
            case 1:
                if (isAdd) {
                    SToast.showString(context, R.string.add_shipping_address_success);
                    // Only a new address takes its id from the response, read from the "id" key,
                    // so the returned entity carries that id.
                    entity.id = GsonUtil.getLong(data, "id");
                } else {
                    SToast.showString(context, R.string.update_shipping_address_success);
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", entity);
                intent.putExtras(bundle);
                // The caller reads the entity from the "address" extra. SelectAddressActivity does
                // this for its request code 1.
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void failure(int what, String message) {
        super.failure(what, message);
        switch (what) {
            case 1:
                SToast.showShort(context, message);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (isAdd) {
            entity = new ShippingAddressEntity();
            // New addresses start marked as the default.
            is_default.setChecked(true);
        } else {
            tbcwa_name.setText(entity.name);
            tbcwa_phone.setText(entity.phone);
            // The label is the three names joined with no separator. getCityIndex later matches
            // each stored name separately, not this label.
            tbcwa_area.setText(String.format(Locale.getDefault(),"%s%s%s", entity.province_name, entity.city_name, entity.area_name));
            tbcwa_address.setText(entity.address);
            is_default.setChecked(entity.isDefalse);
            ShowUtil.setEditableToEnd(tbcwa_name);
        }
    }

    /**
     * Picker start positions. They start at 0 and only getCityIndex changes them, so add mode
     * always opens on the first province, city and district.
     */
    private int provinceIndex;
    private int townIndex;
    private int areaIndex;

    @OnClick({R.id.tbcwa_submit, R.id.tbcwa_area})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.tbcwa_submit:
                String name = tbcwa_name.getText().toString();
                String phone = tbcwa_phone.getText().toString();
                String address = tbcwa_address.getText().toString();
                String area = tbcwa_area.getText().toString();
                // The checks run in this order and only the first failing one is shown. The area
                // is checked last.
                if (TextUtils.isEmpty(name)) {
                    SToast.showString(context, R.string.please_input_consignee_name);
                } else if (!StringUtil.checkPhoneNum(phone)) {
                    SToast.showString(context, R.string.tips_correct_phone_num);
                } else if (TextUtils.isEmpty(address)) {
                    SToast.showString(context, R.string.please_choice_consignee_address);
                } else if (TextUtils.isEmpty(area)) {
                    SToast.showString(context, R.string.please_fill_in_the_correct_shipping_address);
                } else {
                    // The province, city and district codes and names are not set here. They come
                    // from the picker listener, or in edit mode from the passed entity.
                    entity.userId = UserUtil.getUserId();
                    entity.name = name;
                    entity.phone = phone;
                    entity.address = address;
                    entity.isDefalse = is_default.isChecked();
                    if (isAdd) {
                        SFactory.getMyAttributeService().addMyAddressEntity(callback, 1, entity);
                    } else {
                        SFactory.getMyAttributeService().updateMyAddressEntity(callback, 1, entity);
                    }
                }
                break;
            case R.id.tbcwa_area:
                // The lists are read once getAllCityList's thread has filled them all.
                try {
                    // Blocks until the loader thread ends; once it has ended, later clicks return
                    // at once. If interrupted, the trace is printed and the picker is built from
                    // whatever the lists hold so far.
                    cityLoader.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!isAdd) {
                    // Only edit mode looks up the saved names so the picker opens on them.
                    getCityIndex();
                }
                //选项选择器
                OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(context);
                //三级联动效果
                optionsPickerView.setPicker(provinceStrs, townStrs, areaStrs, true);
                //设置选择的三级单位
                optionsPickerView.setTitle(null, null, "常出没地");
                //设置是否循环滚动
                optionsPickerView.setCyclic(false);
                optionsPickerView.setTextSize(13);
                //监听确定选择按钮
                optionsPickerView.setOnoptionsSelectListener((options1, option2, option3) -> {
                    // initView or the intent normally supplies entity; this covers a click while
                    // it is still null.
                    if (entity == null) {
                        entity = new ShippingAddressEntity();
                    }
                    // The three positions index the entity lists and the name lists alike. They
                    // line up because the loader appends to both in the same loop.
                    entity.province = provinces.get(options1).code;
                    entity.city = towns.get(options1).get(option2).code;
                    entity.area = areas.get(options1).get(option2).get(option3).code;
                    // 返回的分别是三个级别的选中位置
                    String provinceName = provinceStrs.get(options1);
                    String townName = townStrs.get(options1).get(option2);
                    String areaName = areaStrs.get(options1).get(option2).get(option3);
                    tbcwa_area.setText(provinceName + townName + areaName);
                    entity.province_name = provinceName;
                    entity.city_name = townName;
                    entity.area_name = areaName;
                });
                //显示
                optionsPickerView.show();
                // The positions are applied after show(). In add mode all three are 0.
                optionsPickerView.setSelectOptions(provinceIndex, townIndex, areaIndex);
                break;
        }
    }

    /**
     * 获取默认地址索引
     */
    private void getCityIndex() {
        // The saved address is matched by name, not by code. An unknown province falls back to
        // 0, and townIndex and areaIndex keep their earlier values.
        provinceIndex = provinceStrs.indexOf(entity.province_name);
        if (provinceIndex == -1) {
            provinceIndex = 0;
            return;
        }
        // For example, if the city is not found and the district is at 3 under city 0, the picker
        // opens at (provinceIndex, 0, 3). If it is not found there, townIndex becomes 1 whatever
        // the second lookup returns, and areaIndex may stay -1.
        townIndex = townStrs.get(provinceIndex).indexOf(entity.city_name);
        if (townIndex == -1) {
            //未匹配到城市时，先在第一个城市下查找区县
            areaIndex = areaStrs.get(provinceIndex).get(0).indexOf(entity.area_name);
            if (areaIndex == -1) {
                //再在第二个城市下查找区县
                areaIndex = areaStrs.get(provinceIndex).get(1).indexOf(entity.area_name);
                townIndex = 1;
            } else {
                townIndex = 0;
            }
        } else {
            areaIndex = areaStrs.get(provinceIndex).get(townIndex).indexOf(entity.area_name);
        }
    }

    /**
     * provinces[i] owns towns[i], and towns[i][j] owns areas[i][j]. This is the nesting the
     * picker's three levels use.
     */
    private ArrayList<CityProvinceEntity> provinces = new ArrayList<>();
    private ArrayList<List<CityTownEntity>> towns = new ArrayList<>();
    private ArrayList<List<List<CityAreaEntity>>> areas = new ArrayList<>();

    private ArrayList<String> provinceStrs = new ArrayList<>();
    private ArrayList<ArrayList<String>> townStrs = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaStrs = new ArrayList<>();
    /**
     * Created and started by getAllCityList from initData. The area click joins it, so initData
     * must run before that click.
     */
    private Thread cityLoader;

    /**
     * 获取所有城市
     */
    private void getAllCityList() {
        // Runs the database reads off the main thread. For each province it queries its cities,
        // and for each city its districts, appending entities and names together.
        cityLoader = new Thread(() -> {
            List<CityProvinceEntity> cityProvinces = CityProvinceDbUtil.getInstance().getCityProvinces();
            provinces.addAll(cityProvinces);
            for (CityProvinceEntity province : provinces) {
                // Names are added inside the loop, so provinceStrs stays in step with the
                // per-province town and area lists.
                provinceStrs.add(province.name);
                List<CityTownEntity> cityTowns = CityTownDbUtil.getInstance().getCityTowns(province.code);
                ArrayList<String> townStrList = new ArrayList<>();
                ArrayList<List<CityAreaEntity>> cityAreaObjList = new ArrayList<>();
                ArrayList<ArrayList<String>> cityAreaStrList = new ArrayList<>();
                for (CityTownEntity city : cityTowns) {
                    townStrList.add(city.name);
                    ArrayList<String> areaStrList = new ArrayList<>();
                    List<CityAreaEntity> cityAreas = CityAreaDbUtil.getInstance().getCityAreas(city.code);
                    for (CityAreaEntity cityArea : cityAreas) {
                        areaStrList.add(cityArea.name);
                    }
                    cityAreaStrList.add(areaStrList);
                    cityAreaObjList.add(cityAreas);
                }
                // Each province adds exactly one entry to all four nested lists, even when it has
                // no cities, so index i is the same province in every list.
                areas.add(cityAreaObjList);
                areaStrs.add(cityAreaStrList);
                towns.add(cityTowns);
                townStrs.add(townStrList);
            }
        });
        cityLoader.start();
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    @Override
    public String getTitleStr() {
        return isAdd ? getString(R.string.title_my_add_address) : getString(R.string.title_my_update_address);
    }

    @Override
    public void initIntentData(android.content.Intent intent) {
        super.initIntentData(intent);
        // A null result means no address was passed, which is add mode.
        entity = (ShippingAddressEntity) ActivityUtil.getParcelableEntity(context, ShippingAddressEntity.class);
        if (entity == null) {
            isAdd = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        getAllCityList();
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_shipping_address_edit;
    }
}
