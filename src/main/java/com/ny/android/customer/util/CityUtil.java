/*
 * Reads city lists bundled as JSON under assets, and reads or writes the current city code and
 * coordinates kept in the "city_info_shared" preferences through SharedPreferenceUtil. The three
 * path constants are meant as the filePath argument of getCityEntityList. setLat and setLng store
 * values that getLat and getLng later return.
 */
package com.ny.android.customer.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.ny.android.customer.publics.city.entity.CityEntity;
import com.zalneto.android.core.util.GsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CityUtil {

    /**
     * Asset paths relative to the assets root, to be passed to getCityEntityList.
     */
    public static String CITY_PROVINCE = "city/CityProvince.json";
    public static String CITY_CITY = "city/CityTown.json";
    public static String CITY_COUNTRY = "city/CityArea.json";

    // 默认为上海
    public static String DEFAULT_LAT = "31.24779";
    /**
     * Fallback coordinates, kept as strings like the stored values. getLat and getLng do not use
     * them; both default to an empty string.
     */
    public static String DEFAULT_LNG = "121.512289";

    /**
     * 从assets目录中读取城市对应json
     *
     * @param context
     * @param filePath
     * @return
     */
    public static ArrayList<CityEntity> getCityEntityList(Context context, String filePath) {
        // Starts as an empty list, so an asset that cannot be opened yields an empty list instead
        // of null.
        ArrayList<CityEntity> list = new ArrayList<CityEntity>();
        InputStream in = null;
        try {
            in = context.getAssets().open(filePath);
            InputStreamReader reader = new InputStreamReader(in);
            // Gson parses the whole asset as a JSON array of CityEntity. The anonymous TypeToken
            // subclass keeps the generic element type that a plain class literal would lose.
            list = GsonUtil.getGson().fromJson(reader, new TypeToken<ArrayList<CityEntity>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also releases the reader wrapped around it. A failed close is
            // only logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 获取citycode
     * @return
     */
    public static String getCurrentCityCode(Context context) {
        // The fallback to "city_code_following" happens only when "city_code_previous" is stored
        // as an empty string. When that key is absent, the default "3101" is returned directly.
        String previousCityCode = SharedPreferenceUtil.getCityInfo(context, "city_code_previous", "3101");
        if (TextUtils.isEmpty(previousCityCode)) {
            previousCityCode = SharedPreferenceUtil.getCityInfo(context, "city_code_following", "3101");
        }
        return previousCityCode;
    }

    /**
     * 获取纬度
     * @return
     */
    public static String getLat(Context context) {
        // Returns an empty string when no latitude was saved or the context is null.
        return SharedPreferenceUtil.getCityInfo(context, "latitude_following", "");
    }

    /**
     * 获取经度
     * @return
     */
    public static String getLng(Context context) {
        return SharedPreferenceUtil.getCityInfo(context, "longitude_following", "");
    }

    /**
     * 保存纬度
     */
    public static void setLat(Context context, String lat) {
        SharedPreferenceUtil.setCityInfo(context, "latitude_following", lat);
    }

    /**
     * 保存经度
     */
    public static void setLng(Context context, String lng) {
        SharedPreferenceUtil.setCityInfo(context, "longitude_following", lng);
    }
}
