/*
 * Plain holder for a city's id, code, name and p_code strings.
 */
package com.ny.android.customer.publics.city.entity;

public class CityEntity {
    public String id;
    public String code;
    public String name;
    public String p_code;

}
