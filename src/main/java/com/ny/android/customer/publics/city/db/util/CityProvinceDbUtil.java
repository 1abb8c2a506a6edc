/*
 * Lazily created shared helper that saves CityProvinceEntity rows through DBFlow and reads back
 * every stored province.
 */
package com.ny.android.customer.publics.city.db.util;

import com.ny.android.customer.publics.city.entity.CityProvinceEntity;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class CityProvinceDbUtil {
    private static CityProvinceDbUtil instance;

    public static CityProvinceDbUtil getInstance() {
        if (instance == null) {
            instance = new CityProvinceDbUtil();
        }
        return instance;
    }

    public void saveCityProvince(CityProvinceEntity cityEntity) {
        cityEntity.save();
    }


    public List<CityProvinceEntity> getCityProvinces() {
        // There is no where or order clause, so this returns every province row in whatever order
        // the database yields.
        return new Select()
                .from(CityProvinceEntity.class)
                .queryList();
    }


}
