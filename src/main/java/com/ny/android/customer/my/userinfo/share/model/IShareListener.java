/*
 * Callback that receives parsed share content after a successful fetch.
 */
package com.ny.android.customer.my.userinfo.share.model;

import com.ny.android.customer.publics.share.entity.ShareInfoEntity;

public interface IShareListener {
    void setShareInfo(ShareInfoEntity shareInfoEntity);
}
