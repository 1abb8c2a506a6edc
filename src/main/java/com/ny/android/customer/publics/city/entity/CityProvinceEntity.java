package com.ny.android.customer.publics.city.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A province row of the city database, keyed by id.
 */
public class CityProvinceEntity extends BaseModel {
    public String id;
    public String name;
    public String code;

    public CityProvinceEntity() {
    }

    public CityProvinceEntity(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
