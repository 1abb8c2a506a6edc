package com.ny.android.customer.find.main.entity.clubEntity;

import com.zalneto.android.core.base.resultjson.Pagination;

/**
 * A page of clubs with the overall count, the shape club/list replies with.
 */
public class ClubTotalCountEntity extends Pagination<ClubNewEntity> {
}
