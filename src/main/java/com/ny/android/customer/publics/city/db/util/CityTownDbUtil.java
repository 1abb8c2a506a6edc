/*
 * Lazily created shared helper for city-town rows. It saves a town, lists the towns filtered by
 * parentCode against a province code, and turns a town name into its code.
 */
package com.ny.android.customer.publics.city.db.util;

import com.ny.android.customer.publics.city.entity.CityTownEntity;
import com.ny.android.customer.publics.city.entity.CityTownEntity_Table;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.util.NullUtil;

import java.util.List;

public class CityTownDbUtil {
    private static CityTownDbUtil instance;

    public static CityTownDbUtil getInstance() {
        if (instance == null) {
            instance = new CityTownDbUtil();
        }
        return instance;
    }

    public void saveCityTown(CityTownEntity cityEntity) {
        cityEntity.save();
    }


    /**
     * provinceCode is compared with the parentCode column; the result is empty when no town
     * matches.
     */
    public List<CityTownEntity> getCityTowns(String provinceCode) {
        return new Select()
                .from(CityTownEntity.class)
                .where(CityTownEntity_Table.parentCode.eq("parentCode")
                        .is(provinceCode))
                .queryList();
    }

    public String getCityCodeByName(String cityName) {
        // Looks up a town by exact name. No such town, or a null code, comes back as an empty string.
        CityTownEntity town = new Select()
                .from(CityTownEntity.class)
                .where(CityTownEntity_Table.name.eq("name")
                        .is(cityName))
                .querySingle();
        // querySingle gives null when no row matches, so the code is read only from a found town.
        // For example, an unknown name gives a null code here, which the next line turns into "".
        String code = town == null ? null : town.code;
        return code = NullUtil.isNotNull(code) ? code : "";
    }
}
