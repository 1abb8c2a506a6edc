package com.ny.android.customer.publics.city.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * An area row of the city database, keyed by id; parentCode is the code of its city.
 */
public class CityAreaEntity extends BaseModel {
    public String id;
    public String name;
    public String code;
    public String parentCode;

    public CityAreaEntity() {
    }

    public CityAreaEntity(String id, String name, String code, String parentCode) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
    }
}
