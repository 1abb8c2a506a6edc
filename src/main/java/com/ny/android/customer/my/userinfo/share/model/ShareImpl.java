/*
 * Fetches share content through the user service, parses the response into a ShareInfoEntity with
 * GsonUtil and hands it to the listener. A failed request reports nothing back.
 */
package com.ny.android.customer.my.userinfo.share.model;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.zalneto.android.core.util.GsonUtil;

public class ShareImpl implements IShare {

    @Override
    public void getShareInfo(Context context, IShareListener shareListener) {
        SFactory.getUserService().getRegisterShareContent(new RequestCallback2(context) {
            @Override
            public void success(int what, String result) {
                ShareInfoEntity shareInfoEntity = GsonUtil.from(result, ShareInfoEntity.class);
                // A null parse result is dropped, so the listener only ever receives a non-null
                // entity.
                if (shareInfoEntity != null) {
                    shareListener.setShareInfo(shareInfoEntity);
                }
            }

            @Override
            public void failure(int resultCode, String result) {

            }
        }, 1);
    }
}
