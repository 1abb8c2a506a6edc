/*
 * Shows a user's detailed profile and, unless it is opened read-only, lets the owner edit billiard
 * age, favourite billiard type, frequent area and birthday in place, or open other screens for
 * idol, profession and hobby. Each in-place edit sends TokenCompleteInfo with a request code, and
 * success dispatches on that code. Code 1 fills the fields, codes 2, 4, 7 and 8 refresh one field
 * and then ask for the completeness ratio as code 6, and code 3 opens the type picker. A
 * background thread started in initData fills parallel province, city and county lists from the
 * local database for the area picker.
 */
package com.ny.android.customer.my.personal.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.publics.city.db.util.CityAreaDbUtil;
import com.ny.android.customer.publics.city.db.util.CityProvinceDbUtil;
import com.ny.android.customer.publics.city.db.util.CityTownDbUtil;
import com.ny.android.customer.publics.city.entity.CityAreaEntity;
import com.ny.android.customer.publics.city.entity.CityProvinceEntity;
import com.ny.android.customer.publics.city.entity.CityTownEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StarUtils;
import com.zalneto.android.core.util.ValuesUtil;
import com.view.pickerview.OptionsPickerView;
import com.view.pickerview.TimePickerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 我个人资料详情
 */

public class MyDetailDataActivity extends BaseActivity {
    /**
     * Name used in the title. It comes from the "userName" extra, falling back to the logged-in
     * nickname, is set in initIntentData and is read by getTitleStr.
     */
    private String titleName;
    /**
     * Id of the profile to load. It is the "userId" extra, or the logged-in user's id when that
     * extra is empty.
     */
    private String userId;

    /**
     * 是否仅查看(不可编辑)
     */
    private boolean isLook = false;
    /**
     * Codes picked in the area picker under the keys "province", "city" and "zone". A new map is
     * made on each pick, and case 7 reads it to update the stored user. "zone" is "" when the
     * picked city has no counties.
     */
    private HashMap<String, String> citymap;
    /**
     * True from an area pick until its save succeeds in case 7. While it is true, onResume skips
     * reloading the profile, so a fetch cannot replace the address fields the picker wrote into
     * userEntity.
     */
    private boolean isUpdateAddress;
    @BindView(R.id.tv_veteran)
    TextView tv_veteran;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_skilled)
    TextView tv_skilled;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_common_ground)
    TextView tv_common_ground;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_professional)
    TextView tv_professional;
    @BindView(R.id.mpd_integrity_progress)
    ProgressBar mpd_integrity_progress;
    @BindView(R.id.mpd_integrity)
    TextView mpd_integrity;
    @BindView(R.id.mpd_information_finish_pass)
    LinearLayout mpd_information_finish_pass;
    /**
     * Profile on screen. It stays null until request 1 replies, and clickItem ignores taps until
     * then. Edits write into it before the server confirms, and the success cases read those
     * values back to update the views.
     */
    private UserEntity userEntity;
    /**
     * Start positions of the area picker's three wheels, computed by getCityIndex from the
     * profile's descriptions.
     */
    private int provinceIndex;
    private int areaIndex;
    private int townIndex;
    /**
     * These six lists are parallel. provinces[i] matches provinceStrs[i], towns[i][j] matches
     * townStrs[i][j], and areas[i][j][k] matches areaStrs[i][j][k]. The entity lists supply codes
     * and the string lists supply picker labels.
     */
    private ArrayList<CityProvinceEntity> provinces = new ArrayList<>();
    private ArrayList<List<CityTownEntity>> towns = new ArrayList<>();
    private ArrayList<List<List<CityAreaEntity>>> areas = new ArrayList<>();
    private ArrayList<String> provinceStrs = new ArrayList<>();
    private ArrayList<ArrayList<String>> townStrs = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaStrs = new ArrayList<>();
    /**
     * Thread that fills the lists above. It is started in getAllCityList and joined before the
     * area picker reads them.
     */
    private Thread cityLoader;


    @SuppressLint("SetTextI18n")
    @Override
    public void success(int what, String issuccess) {
        super.success(what, issuccess);
        switch (what) {
            case 1:
                // A null value yields an empty UserEntity, so taps are accepted afterwards but no
                // field text is set.
                userEntity = GsonUtil.from(issuccess, new TypeToken<SingleResult<UserEntity>>() {
                }).value;
                if (userEntity == null) {
                    userEntity = new UserEntity();
                } else {
                    if (NullUtil.isNotNull(userEntity.billiardAge)) {
                        // The value 11 gets the fixed label. Any other non-null age is shown as
                        // the number with the year suffix, for example 5 as "5年".
                        if (userEntity.billiardAge == 11) {
                            tv_veteran.setText(String.format("%s", "10年以上"));
                        } else {
                            tv_veteran.setText(String.format(Locale.getDefault(), "%s年", userEntity.billiardAge));
                        }
                    }
                    tv_like.setText(userEntity.favoriteBilliardStar);
                    if (NullUtil.isNotNull(userEntity.birthday)) {
                        // Birthday text followed by the constellation StarUtils derives from the
                        // same date string.
                        tv_birthday.setText(String.format(Locale.getDefault(), "%s %s", userEntity.birthday, new StarUtils().dateConvertConstellation(userEntity.birthday)));
                    }
                    if (NullUtil.isNotNull(userEntity.profession)) {
                        tv_professional.setText(userEntity.profession);
                    }
                    tv_hobby.setText(userEntity.hobbyDesc);
                    // Joins the parts as province-city-county, adding each part only when the one
                    // before it exists. For example, a province and city with no county give
                    // "P-C". The text is set only when a province exists.
                    StringBuilder sb = new StringBuilder();
                    if (NullUtil.isNotNull(userEntity.provinceDesc)) {
                        sb.append(userEntity.provinceDesc);
                        if (NullUtil.isNotNull(userEntity.cityDesc)) {
                            sb.append("-").append(userEntity.cityDesc);
                            if (NullUtil.isNotNull(userEntity.countyDesc)) {
                                sb.append("-").append(userEntity.countyDesc);
                            }
                        }
                        tv_common_ground.setText(sb.toString());
                    }
                    tv_skilled.setText(userEntity.favoriteBilliardTypeDesc);
                }
                break;
            case 2:
                // Case 2: the age save succeeded, and the age shown is the one the picker already
                // stored in userEntity.
                if (userEntity.billiardAge == 11) {
                    tv_veteran.setText(getString(R.string.ten_year_up));
                } else {
                    tv_veteran.setText(String.format(Locale.getDefault(), "%s年", userEntity.billiardAge));
                }
                //修改成功刷新信息完善度
                getInfoIntergrity();
                break;
            case 3:
                // Case 3: the reply is the list of billiard type names. The picker always opens on
                // the first entry.
                final ArrayList<String> billiardTypeEntities = GsonUtil.from(issuccess, new TypeToken<SingleResult<ArrayList<String>>>() {
                }).value;
                int selectBilliardTypePosition = 0;
                final OptionsPickerView<String> selectBilliardTypePicker = new OptionsPickerView<>(context);
                selectBilliardTypePicker.setPicker(billiardTypeEntities);
                selectBilliardTypePicker.setTitle(null, null, getString(R.string.ball_good_at));
                selectBilliardTypePicker.setCyclic(false);
                selectBilliardTypePicker.setTextSize(17);
                selectBilliardTypePicker.setSelectOptions(selectBilliardTypePosition);
                selectBilliardTypePicker.setOnoptionsSelectListener((options1, option2, options3) -> {
                    final String billiardTypeEntity = billiardTypeEntities.get(options1);
                    final UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                    userCompleteEntity.favoriteBilliardTypeDesc = billiardTypeEntity;
                    SFactory.getTokenLoginService().TokenCompleteInfo(callback, 4, userCompleteEntity);
                    // The local copy is updated at selection time, and case 4 displays it once the
                    // save succeeds.
                    userEntity.favoriteBilliardTypeDesc = billiardTypeEntity;
                });
                selectBilliardTypePicker.show();
                break;
            case 4:
                tv_skilled.setText(userEntity.favoriteBilliardTypeDesc);
                //修改成功刷新信息完善度
                getInfoIntergrity();
                break;
            case 6:
                // Case 6: completeness as a ratio. For example, 0.456 becomes (int) 45.6, which is
                // 45, so it shows "45%". Math.abs makes a negative ratio positive, and both the
                // label and the bar are capped at 100.
                SingleResult<Double> result = GsonUtil.from(issuccess, new TypeToken<SingleResult<Double>>() {
                });
                if (NullUtil.isNotNull(result)) {
                    int scale = (int) (Math.abs(result.value) * 100);
                    mpd_integrity.setText(MessageFormat.format("{0}%", scale > 100 ? 100 : scale));
                    mpd_integrity_progress.setProgress(scale > 100 ? 100 : scale);
                }
                break;
            case 7:
                // Case 7: the address save succeeded. Clearing the flag lets onResume reload the
                // profile again. The picked codes and the new descriptions are copied into the
                // cached user so it matches the server.
                isUpdateAddress = false;
                tv_common_ground.setText(userEntity.address);
                UserEntity user = UserUtil.getUser();
                user.provinceId = citymap.get("province");
                user.cityId = citymap.get("city");
                user.countyId = citymap.get("zone");
                user.provinceDesc = userEntity.provinceDesc;
                user.cityDesc = userEntity.cityDesc;
                user.countyDesc = userEntity.countyDesc;
                UserUtil.saveUser(user);
                //修改成功刷新信息完善度
                getInfoIntergrity();
                break;
            case 8:
                // Case 8: the birthday save succeeded. It shows the date the picker wrote into
                // userEntity, with its constellation.
                tv_birthday.setText(String.format(Locale.getDefault(), "%s %s", userEntity.birthday, new StarUtils().dateConvertConstellation(userEntity.birthday)));
                //修改成功刷新信息完善度
                getInfoIntergrity();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.relative_veteran, R.id.linear_like, R.id.relative_skilled, R.id.relative_hobby,
            R.id.relative_common_ground, R.id.relative_birthday,
            R.id.relative_professional})
    void clickItem(View view) {
        // Taps are ignored in read-only mode or while the profile has not loaded yet.
        if (isLook || userEntity == null) {
            return;
        }
        switch (view.getId()) {
            //老球龄
            case R.id.relative_veteran:
                ArrayList<String> billiardAges = ValuesUtil.getStringArrayList(context, R.array.billiard_age);
                int selectBilliardAgePosition;
                // The picker row is the age minus 1, and ages above 10 select the last row. For
                // example, age 4 selects row 3.
                if (userEntity.billiardAge > 10) {
                    selectBilliardAgePosition = billiardAges.size() - 1;
                } else {
                    selectBilliardAgePosition = userEntity.billiardAge - 1;
                }
                OptionsPickerView<String> selectBilliardAgePicker = new OptionsPickerView<>(context);
                selectBilliardAgePicker.setPicker(billiardAges);
                selectBilliardAgePicker.setTitle(null, null, "球龄(年)");
                selectBilliardAgePicker.setCyclic(false);
                selectBilliardAgePicker.setTextSize(17);

                selectBilliardAgePicker.setSelectOptions(selectBilliardAgePosition);
                selectBilliardAgePicker.setOnoptionsSelectListener((options1, option2, options3) -> {
                    // Converts the row index back to an age, so row 3 gives 4. The age is stored
                    // locally before the request, and case 2 displays it.
                    int billiardAge = ++options1;
                    userEntity.billiardAge = billiardAge;
                    //选中后提交球龄
                    UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                    userCompleteEntity.billiardAge = billiardAge + "";
                    SFactory.getTokenLoginService().TokenCompleteInfo(callback, 2, userCompleteEntity);
                });
                selectBilliardAgePicker.show();
                break;
            case R.id.relative_skilled:
                // This only fetches the types; the picker opens in success case 3.
                SFactory.getMyAttributeService().getAllBilliardType(callback, 3);
                break;
            //偶像
            case R.id.linear_like:
                ActivityUtil.startActivity(context, ModifyBilliardStarActivity.class);
                break;
            //常出没地
            case R.id.relative_common_ground:
                // Uses the lists filled by getAllCityList, once its thread has filled them all.
                try {
                    // join returns at once if the loader has already finished.
                    cityLoader.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Computed from the filled lists, so it must come after the join.
                getCityIndex();
                OptionsPickerView<String> cityPicker = new OptionsPickerView<>(context);
                cityPicker.setPicker(provinceStrs, townStrs, areaStrs, true);
                cityPicker.setTitle(null, null, "常出没地");
                cityPicker.setCyclic(false);
                cityPicker.setTextSize(13);
                cityPicker.setOnoptionsSelectListener((options1, option2, options3) -> {
                    try {
                        isUpdateAddress = true;
                        citymap = new HashMap<>();
                        // Maps the three wheel indexes to codes and names through the parallel
                        // lists. A city with no county list leaves the area id and county
                        // description as "".
                        String province = provinces.get(options1).code;
                        String city = towns.get(options1).get(option2).code;
                        List<CityAreaEntity> cityAreaEntities = areas.get(options1).get(option2);
                        String areaId = "";
                        if (NullUtil.isNotNull(cityAreaEntities)) {
                            areaId = cityAreaEntities.get(options3).code;
                        }
                        citymap.put("province", province);
                        citymap.put("city", city);
                        citymap.put("zone", areaId);
                        String provinceDesc = provinceStrs.get(options1);
                        String cityDesc = townStrs.get(options1).get(option2);
                        ArrayList<String> countyDescs = areaStrs.get(options1).get(option2);
                        String countyDesc = "";
                        if (NullUtil.isNotNull(countyDescs)) {
                            countyDesc = countyDescs.get(options3);
                        }
                        userEntity.provinceDesc = provinceDesc;
                        userEntity.cityDesc = cityDesc;
                        userEntity.countyDesc = countyDesc;
                        // The descriptions and joined address are stored before the save, and case
                        // 7 shows the address once it succeeds.
                        userEntity.address = UserUtil.jointAddress(provinceDesc, cityDesc, countyDesc);
                        UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                        userCompleteEntity.provinceId = province;
                        userCompleteEntity.cityId = city;
                        userCompleteEntity.countyId = areaId;
                        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 7, userCompleteEntity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                cityPicker.show();
                // Applied after show, using the indexes from getCityIndex.
                cityPicker.setSelectOptions(provinceIndex, townIndex, areaIndex);
                break;
            // 生日
            case R.id.relative_birthday:
                Calendar calendar = Calendar.getInstance();
                // The date dialog starts at the stored birthday, or at 1992-01-01 when there is
                // none.
                if (NullUtil.isNotNull(userEntity) && NullUtil.isNotNull(userEntity.birthday)) {
                    calendar.setTime(DateUtil.getParse(userEntity.birthday, "yyyy-MM-dd"));
                } else {
                    calendar.setTime(DateUtil.getParse("1992-01-01", "yyyy-MM-dd"));
                }
                // From Lollipop on, the platform DatePickerDialog is used with today as the latest
                // date. Older versions use TimePickerView with only the year, month and day
                // columns, starting at today.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    DatePickerDialog dialog = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                        // monthOfYear is zero-based. For example, 1990, 2, 7 becomes "1990-03-07".
                        userEntity.birthday = year + "-" + alignmentString(monthOfYear + 1) + "-" + alignmentString(dayOfMonth);
                        UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                        userCompleteEntity.birthday = userEntity.birthday;
                        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 8, userCompleteEntity);
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                } else {
                    TimePickerView timePickerView = new TimePickerView.Builder(context, (date, clickView) -> {
                        userEntity.birthday = DateUtil.getFormat(date, "yyyy-MM-dd");
                        UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                        userCompleteEntity.birthday = userEntity.birthday;
                        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 8, userCompleteEntity);
                    })
                            .setTitleText(getString(R.string.birthday))
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setDate(Calendar.getInstance())
                            .isCyclic(false)
                            .build();
                    timePickerView.show();
                }
                break;
            case R.id.relative_professional:
                // The profession, idol and hobby screens do their own saving. On return, onResume
                // reloads the profile and completeness.
                ActivityUtil.startActivity(this, ModifyProfessionActivity.class);
                break;
            //个人爱好
            case R.id.relative_hobby:
                ActivityUtil.startActivity(context, ModifyHobbyActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12". Used for the month and day of the
     * birthday.
     */
    public String alignmentString(int time) {
        return time < 10 ? "0" + time : time + "";
    }

    /**
     * 获取省份 索引数据
     */
    private void getCityIndex() {
        // An unknown province selects row 0 and leaves the town and area indexes unchanged.
        provinceIndex = provinceStrs.indexOf(userEntity.provinceDesc);
        if (provinceIndex == -1) {
            provinceIndex = 0;
        } else {
            townIndex = townStrs.get(provinceIndex).indexOf(userEntity.cityDesc);

            // If the city name is not in the province's list, the county is looked up under the
            // first city and then the second. townIndex is set to whichever city matched, and to
            // the second when neither matched.
            if (townIndex == -1) {
                areaIndex = areaStrs.get(provinceIndex).get(0).indexOf(userEntity.countyDesc);
                if (areaIndex == -1) {
                    areaIndex = areaStrs.get(provinceIndex).get(1).indexOf(userEntity.countyDesc);
                    townIndex = 1;
                } else {
                    townIndex = 0;
                }
            } else {
                areaIndex = areaStrs.get(provinceIndex).get(townIndex).indexOf(userEntity.countyDesc);
            }
        }
    }

    /**
     * 获取全国地区数据
     */
    private void getAllCityList() {
        // For each province it reads the cities, and for each city it reads the counties, from the
        // local database utilities. The entity and string lists are appended in the same order so
        // their indexes line up. Each call starts a new thread.
        cityLoader = new Thread(() -> {
            List<CityProvinceEntity> cityProvinces = CityProvinceDbUtil.getInstance().getCityProvinces();
            provinces.addAll(cityProvinces);
            for (CityProvinceEntity province : provinces) {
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
                // The four per-province lists are added together after the inner loop, so index i
                // refers to the same province in every outer list.
                areas.add(cityAreaObjList);
                areaStrs.add(cityAreaStrList);
                towns.add(cityTowns);
                townStrs.add(townStrList);
            }
        });
        cityLoader.start();
    }

    /**
     * 获取信息完善度
     */
    private void getInfoIntergrity() {
        // Requests code 6, which success turns into the percentage label and progress bar.
        SFactory.getMyAttributeService().getMyInfoIntergrity(callback, 6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completeness is refreshed on every resume, but the profile is refreshed only when no
        // address save is pending.
        getInfoIntergrity();
        if (!isUpdateAddress && NullUtil.isNotNull(userId)) {
            SFactory.getMyAttributeService().getPersonalDetailData(callback, 1, userId);
        }
    }

    /**
     * 隐藏不需要的箭头
     */
    private void hidArrowImage() {
        // Read-only mode hides the edit arrows and two other images.
        findViewById(R.id.img_arrow_relative_veteran).setVisibility(View.GONE);
        findViewById(R.id.img_arrow_relative_common_ground).setVisibility(View.GONE);
        findViewById(R.id.img_arrow_relative_birthday).setVisibility(View.GONE);
        findViewById(R.id.img_arrow_relative_professional).setVisibility(View.GONE);
        ImageView imageView = (ImageView) findViewById(R.id.icon8);
        ImageView line = (ImageView) findViewById(R.id.icon4);
        line.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        showProgress();
        // The "isLook" extra defaults to false, so the screen is editable unless the caller asks
        // otherwise.
        isLook = getIntent().getBooleanExtra("isLook", false);
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            userId = UserUtil.getUserId();
        }
        if (isLook) {
            hidArrowImage();
            // Read-only mode also hides the completeness section.
            mpd_information_finish_pass.setVisibility(View.GONE);
        }
        // Starting the loader here gives it time to finish before the area picker joins it.
        getAllCityList();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        String userName = getIntent().getStringExtra("userName");
        if (!NullUtil.isNotNull(userName)) {
            userName = UserUtil.getNickName();
        }
        titleName = userName;
    }

    @Override
    public String getTitleStr() {
        // The title is the user name, then "的", then the datum title string.
        return titleName + "的" + getString(R.string.title_datum);
    }


    @Override
    public int getContentViewId() {
        return R.layout.my_personal_data_detail;
    }
}
