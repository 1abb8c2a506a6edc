/*
 * Plain holder for one page of items plus the total item count.
 */
package com.zalneto.android.core.base.resultjson;

import java.util.ArrayList;

public class Pagination<T> {

    public ArrayList<T> list;

    public int totalCount;
}
