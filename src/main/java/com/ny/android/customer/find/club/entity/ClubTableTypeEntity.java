/*
 * Recursive table-type tree: each node has a name and a list of child nodes of the same class.
 */
package com.ny.android.customer.find.club.entity;

import java.util.ArrayList;

/**
 * Description: 记分台类型
 */

public class ClubTableTypeEntity {

    /**
     * typeName : 斯诺克
     * tableTypes : [{"typeName":"斯诺克大球","tableTypes":[]},{"typeName":"斯诺克小球","tableTypes":[]}]
     */

    public String typeName;
    public ArrayList<ClubTableTypeEntity> tableTypes;
}
