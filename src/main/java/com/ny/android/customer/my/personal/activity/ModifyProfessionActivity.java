/*
 * Lets the user pick a profession from a grid and marks the chosen one. getData loads every
 * profession with the request code chosen by the base grid, and getList unwraps the JSON reply. A
 * tap sends the tapped profession id as request 1 and stores the tap position. Only when request 1
 * succeeds is the mark moved from the old entry to the tapped one.
 */
package com.ny.android.customer.my.personal.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseGridActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.personal.adapter.ProfessionAdapter;
import com.ny.android.customer.my.personal.entity.ProfessionEntity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 修改职业
 */

public class ModifyProfessionActivity extends BaseGridActivity<ProfessionEntity> {
    /**
     * Position of the last tapped cell. It is written before request 1 goes out and read back when
     * that request succeeds, so a second tap before the reply makes the later position win.
     */
    private int clickPosition;


    @Override
    public void success(int code, String issuccess) {
        super.success(code, issuccess);
        switch (code) {
            case 1:
                // Clears the current mark. The break stops at the first entry flagged 1, so at
                // most one flag is cleared.
                for (int i = 0; i < getList().size(); i++) {
                    ProfessionEntity professionEntity = getList().get(i);
                    if (professionEntity.isUsersProfession == 1) {
                        professionEntity.isUsersProfession = 0;
                        set(i, professionEntity);
                        break;
                    }
                }
                // For example, with the mark on 2 and a tap on 5, the loop clears 2 and then 5 is
                // flagged.
                ProfessionEntity professionEntity = getListItem(clickPosition);
                professionEntity.isUsersProfession = 1;
                set(clickPosition, professionEntity);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseDyeAdapter<ProfessionEntity> getAdapter() {
        return new ProfessionAdapter(context);
    }

    @Override
    public void getData(int what) {
        SFactory.getMyAttributeService().getAllProfession(callback, what);
    }

    @Override
    public ArrayList<ProfessionEntity> getList(String issuccess) {
        return GsonUtil.from(issuccess, new TypeToken<SingleResult<ArrayList<ProfessionEntity>>>() {
        }).value;
    }

    @Override
    public void onGridItemClick(int position) {
        clickPosition = position;
        UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
        userCompleteEntity.professionId = getList().get(position).professionId;
        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 1, userCompleteEntity);
    }

    @Override
    public int getHorizontalSpacing() {
        return 10;
    }

    @Override
    public int getVerticalSpacing() {
        return 10;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_modify_profession);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_gridview_default;
    }
}
