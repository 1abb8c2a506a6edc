/*
 * Shows every hobby in one grid, lets the user toggle them and submits the chosen ones. getList
 * parses the hobby list and rebuilds selectList from the entries the server marks liked. Grid
 * clicks flip isLike on the tapped entry and add or drop its name. The right menu turns selectList
 * back into entity objects from the current grid and sends them under id 8, whose success shows
 * the message and closes the screen.
 */
package com.ny.android.customer.my.personal.activity;

import android.support.v4.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseGridActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.personal.adapter.BilliardStarAndHobbyAdapter;
import com.ny.android.customer.my.personal.entity.BilliardStarAndHobbyEntity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModifyHobbyActivity extends BaseGridActivity<BilliardStarAndHobbyEntity> {
    /**
     * Positions stored by clicks and read back by response ids 1 and 2.
     */
    private int addPosition;
    private int deletePosition;
    /**
     * Names of the chosen hobbies; it stays null until the first getList, which replaces it on
     * every load.
     */
    List<String> selectList;

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        switch (id) {
            // Ids 1 and 2 set isLike on the entry at the stored position to 1 or 0, mirroring the
            // click path.
            case 1:
                BilliardStarAndHobbyEntity addBilliardStarAndHobbyEntity = getListItem(addPosition);
                addBilliardStarAndHobbyEntity.isLike = 1;
                set(addPosition, addBilliardStarAndHobbyEntity);
                break;
            case 2:
                BilliardStarAndHobbyEntity deleteBilliardStarAndHobbyEntity = getListItem(deletePosition);
                deleteBilliardStarAndHobbyEntity.isLike = 0;
                set(deletePosition, deleteBilliardStarAndHobbyEntity);
                break;
            case 8:
                SToast.showShort(context, GsonUtil.getString(result, "message"));
                finish();
                break;

        }
    }

    @Override
    public BaseDyeAdapter<BilliardStarAndHobbyEntity> getAdapter() {
        return new BilliardStarAndHobbyAdapter(context);
    }

    @Override
    public void getData(int what) {
        SFactory.getMyAttributeService().getAllHobby(callback, what);
    }

    @Override
    public ArrayList<BilliardStarAndHobbyEntity> getList(String result) {
        ArrayList<BilliardStarAndHobbyEntity> hobbyEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<BilliardStarAndHobbyEntity>>>() {
        }).value;
        // Rebuilt from scratch on each parse, so after a reload it holds exactly the names the
        // response flags with isLike 1.
        selectList = new ArrayList<>();
        for (int i = 0; i < hobbyEntities.size(); i++) {
            BilliardStarAndHobbyEntity billiardStarAndHobbyEntity = hobbyEntities.get(i);
            if (billiardStarAndHobbyEntity.isLike == 1) {
                selectList.add(billiardStarAndHobbyEntity.name);
            }
        }
        return hobbyEntities;
    }

    @Override
    public void onGridItemClick(int position) {
        BilliardStarAndHobbyEntity billiardStarAndHobbyEntity = getListItem(position);
        // isLike 0 selects the hobby; any other value deselects it and removes every copy of its
        // name.
        if (billiardStarAndHobbyEntity.isLike == 0) {
            addPosition = position;
            selectList.add(billiardStarAndHobbyEntity.name);
            BilliardStarAndHobbyEntity addBilliardStarAndHobbyEntity = getListItem(addPosition);
            addBilliardStarAndHobbyEntity.isLike = 1;
            set(addPosition, addBilliardStarAndHobbyEntity);
        } else {
            deletePosition = position;
            for (Iterator<String> iterator = selectList.iterator(); iterator.hasNext(); ) {
                String next = iterator.next();
                if (next.equals(billiardStarAndHobbyEntity.name)) {
                    iterator.remove();
                }
            }
            BilliardStarAndHobbyEntity deleteBilliardStarAndHobbyEntity = getListItem(deletePosition);
            deleteBilliardStarAndHobbyEntity.isLike = 0;
            set(deletePosition, deleteBilliardStarAndHobbyEntity);
        }
    }


    @Override
    public String getTitleStr() {
        return getString(R.string.hobby);
    }


    @Override
    public void onRightMenuClick() {
        super.onRightMenuClick();
        // selectList is null before the first load; in that case, or when it is empty, an empty
        // hobby list is sent.
        if (NullUtil.isNotNull(selectList) && selectList.size() > 0) {
            ArrayList<BilliardStarAndHobbyEntity> entities = getList();
            ArrayList<BilliardStarAndHobbyEntity> list = new ArrayList<>();
            // Entities are collected in grid order, not selection order. A grid [A, B, C] with
            // selectList [C, A] sends [A, C], and a name not in the current grid is left out.
            for (int i = 0; i < entities.size(); i++) {
                for (Iterator<String> iterator = selectList.iterator(); iterator.hasNext(); ) {
                    String next = iterator.next();
                    if (next.equals(entities.get(i).name)) {
                        list.add(entities.get(i));
                    }
                }
            }
            UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
            userCompleteEntity.hobby = list;
            SFactory.getTokenLoginService().TokenCompleteInfo(callback, 8, userCompleteEntity);
        } else {
            UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
            userCompleteEntity.hobby = new ArrayList<>();
            SFactory.getTokenLoginService().TokenCompleteInfo(callback, 8, userCompleteEntity);
        }
    }

    @Override
    public int getRightMenuTextRes() {
        return R.string.submit;
    }

    @Override
    public int getRightMenuColorRes() {
        return ContextCompat.getColor(context, R.color.text_orange);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_gridview_default;
    }
}
