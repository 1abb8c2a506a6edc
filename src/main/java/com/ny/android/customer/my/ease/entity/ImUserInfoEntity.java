/*
 * Cached chat-user profile row; extending BaseModel gives it save(), backed by
 * ImUserInfoEntity_Table and keyed on id.
 */
package com.ny.android.customer.my.ease.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ImUserInfoEntity extends BaseModel {

    public String id;
    public String avatar;
    public String nick;

}
