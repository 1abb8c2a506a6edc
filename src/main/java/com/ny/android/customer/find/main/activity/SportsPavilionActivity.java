/*
 * Lists recommended sport clubs page by page. A tapped club is handled in one of two modes set by
 * the "IsFromInvite" extra. When the screen is opened to pick a club, it returns the club's id and
 * name to the caller and closes; otherwise it opens the club's detail screen. Requests go out
 * through getData with the base class callback, and getList unpacks the paged JSON reply.
 */
package com.ny.android.customer.find.main.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.ClubsAdapter;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class SportsPavilionActivity extends BaseRecyclerActivity<ClubNewEntity> {

    /**
     * Read from the intent in initIntentData, and false when the extra is missing.
     */
    private boolean IsFromInvite;

    @Override
    public BaseRecyclerAdapter<ClubNewEntity> getAdapter() {
        return new ClubsAdapter(context);
    }

    @Override
    public void getData(int code) {
        // The method argument is sent as the request code and the inherited pageNo field as the
        // page. Paging therefore relies on the base class keeping pageNo current.
        SFactory.getFindService().getRecommendContent(callback,code,pageNo,null,"Sport");
    }

    @Override
    public ArrayList<ClubNewEntity> getList(int requestCode, String data) {
        // Replies come as a SingleResult around a Pagination, and only its list is returned.
        return GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>() {
        }).value.list;
    }

    @Override
    public void onListItemClick(int position) {
        ClubNewEntity clubEntity = getListItem(position);
        if(IsFromInvite){
            Intent intent=new Intent();
            intent.putExtra("clubId",clubEntity.id);
            intent.putExtra("name",clubEntity.name);
            // Result code 1 carries the extras "clubId" and "name" back to the activity that
            // started this one.
            setResult(1, intent);
            finish();
        }else {
            ActivityUtil.startClubDetailActivity(context, clubEntity.id);
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.k8_club;
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        IsFromInvite = intent.getBooleanExtra("IsFromInvite", false);
    }
}
