/*
 * Lazily created shared helper for city-area rows. It saves a CityAreaEntity through DBFlow and
 * lists the stored areas whose parentCode column is filtered against a given city code.
 */
package com.ny.android.customer.publics.city.db.util;

import com.ny.android.customer.publics.city.entity.CityAreaEntity;
import com.ny.android.customer.publics.city.entity.CityAreaEntity_Table;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class CityAreaDbUtil {

    private static CityAreaDbUtil instance;

    /**
     * The instance is created on the first call and reused afterwards; the check is not
     * synchronized.
     */
    public static CityAreaDbUtil getInstance() {
        if (instance == null) {
            instance = new CityAreaDbUtil();
        }
        return instance;
    }

    public void saveCityArea(CityAreaEntity cityEntity) {
        // Delegates to the entity's DBFlow save, which writes through CityAreaEntity_Table's
        // statements.
        cityEntity.save();
    }

    /**
     * 查询市内所有区
     */
    public List<CityAreaEntity> getCityAreas(String cityCode) {
        // Returns a list of matching rows, which is empty when no area has this parentCode.
        return new Select()
                .from(CityAreaEntity.class)
                .where(CityAreaEntity_Table.parentCode.eq("parentCode")
                        .is(cityCode))
                .queryList();
    }


}
