/*
 * Lets the user pick favourite billiard stars from a randomly fetched grid and submit them. The
 * inherited grid holds the random batch loaded through getData, while mmb_like_grid shows the
 * current favourites through a second adapter. selectList holds the chosen names and is the only
 * thing submitted. initData creates selectList and asks for the saved favourites under response id
 * 3, which seed both selectList and the favourites grid. Clicks in either grid keep the two
 * adapters and selectList in step by matching on name, and the right menu sends the names as one
 * comma-joined string under id 8, whose success closes the screen.
 */
package com.ny.android.customer.my.personal.activity;

import android.support.v4.content.ContextCompat;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.common.base.Joiner;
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

/**
 * Describe  :  修改喜爱的球星
 */
public class ModifyBilliardStarActivity extends BaseGridActivity<BilliardStarAndHobbyEntity> {
    /**
     * Second grid that lists the stars currently chosen; it is filled by
     * favoriteBilliardStarAdapter, not by the inherited adapter.
     */
    @BindView(R.id.mmb_like_grid)
    GridView mmb_like_grid;

    /**
     * Names of the chosen stars, compared with equals against entity names everywhere below; it is
     * created in initData, so it must exist before getList or any click runs.
     */
    List<String> selectList;

    private BilliardStarAndHobbyAdapter favoriteBilliardStarAdapter;
    /**
     * Random-grid position stored by onGridItemClick and read back by response id 1.
     */
    private int addPosition;
    /**
     * Random-grid position stored on the unchoose path and read back by response id 2.
     */
    private int deletePosition;
    /**
     * Favourites-grid position stored by clickHobbyItem and read back by response id 4.
     */
    private int deleteFaviritePosition;

    @OnClick(R.id.mmb_change)
    void changeBilliardStars() {
        // Reloads the random batch; getList re-flags any star whose name is still in selectList,
        // so choices survive the swap.
        onRefresh();
    }

    /**
     * Removes a star from the favourites grid: it drops every copy of its name from selectList,
     * clears its isLike, puts that cleared entity into each random-grid slot with the same name so
     * the highlight goes off there too, then removes it from the favourites adapter.
     */
    @OnItemClick(R.id.mmb_like_grid)
    void clickHobbyItem(int position) {
        deleteFaviritePosition = position;
        for (Iterator<String> iterator = selectList.iterator(); iterator.hasNext(); ) {
            String next = iterator.next();
            if (next.equals(favoriteBilliardStarAdapter.getListItem(position).name)) {
                iterator.remove();
            }
        }

        BilliardStarAndHobbyEntity deleteFavoriteBilliardStarAndHobbyEntity = favoriteBilliardStarAdapter.getListItem(deleteFaviritePosition);
        deleteFavoriteBilliardStarAndHobbyEntity.isLike = 0;
        // Matching is by name because the favourites and the random batch come from separate
        // responses and need not share objects.
        for (int i = 0; i < getList().size(); i++) {
            if (deleteFavoriteBilliardStarAndHobbyEntity.name.equals(getList().get(i).name)) {
                set(i, deleteFavoriteBilliardStarAndHobbyEntity);
            }
        }

        // Removal comes last because the lookups above read the item by this same position.
        favoriteBilliardStarAdapter.remove(deleteFaviritePosition);
    }

    @Override
    protected void success(int id, String result) {
        super.success(id, result);
        BilliardStarAndHobbyEntity addBilliardStarAndHobbyEntity;
        ArrayList<BilliardStarAndHobbyEntity> favoriteBilliardStarEntities;
        BilliardStarAndHobbyEntity deleteBilliardStarAndHobbyEntity;

        // Ids 1, 2 and 4 repeat the local add, unchoose and favourite-remove steps using the
        // positions stored in the fields; id 3 is the saved-favourites load and id 8 is the submit
        // result.
        switch (id) {
            case 1:
                addBilliardStarAndHobbyEntity = getListItem(addPosition);
                addBilliardStarAndHobbyEntity.isLike = 1;
                set(addPosition, addBilliardStarAndHobbyEntity);
                favoriteBilliardStarAdapter.add(addBilliardStarAndHobbyEntity);
                break;
            case 2:
                deleteBilliardStarAndHobbyEntity = getListItem(deletePosition);
                deleteBilliardStarAndHobbyEntity.isLike = 0;
                set(deletePosition, deleteBilliardStarAndHobbyEntity);

                ArrayList<Integer> deleteFavoriteBilliardStarPositions = new ArrayList<>();
                for (int i = 0; i < favoriteBilliardStarAdapter.getCount(); i++) {
                    BilliardStarAndHobbyEntity billiardStarAndHobbyEntity = favoriteBilliardStarAdapter.getListItem(i);
                    if (deleteBilliardStarAndHobbyEntity.name.equals(billiardStarAndHobbyEntity.name)) {
                        deleteFavoriteBilliardStarPositions.add(i);
                    }
                }

                // Positions are removed from the highest down so earlier indexes stay valid. With
                // matches at 1 and 3, removing 3 and then 1 works, while removing 1 first would
                // shift the second match to 2.
                for (int k = deleteFavoriteBilliardStarPositions.size() - 1; k >= 0; k--) {
                    favoriteBilliardStarAdapter.remove(deleteFavoriteBilliardStarPositions.get(k));
                }
                break;
            case 3:
                favoriteBilliardStarEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<BilliardStarAndHobbyEntity>>>() {
                }).value;
                // A null value leaves both grids and selectList untouched.
                if (NullUtil.isNotNull(favoriteBilliardStarEntities)) {
                    favoriteBilliardStarAdapter.setList(favoriteBilliardStarEntities);
                    for (int i = 0; i < favoriteBilliardStarEntities.size(); i++) {
                        BilliardStarAndHobbyEntity billiardStarAndHobbyEntity = favoriteBilliardStarEntities.get(i);
                        if (billiardStarAndHobbyEntity.isLike == 1) {
                            selectList.add(billiardStarAndHobbyEntity.name);
                            // The null check covers the favourites arriving before the random
                            // batch; in that case getList flags the liked stars later from
                            // selectList.
                            for (int j = 0; getList() != null && j < getList().size(); j++) {
                                if (billiardStarAndHobbyEntity.name.equals(getList().get(j).name)) {
                                    getList().get(j).isLike = 1;
                                    set(j, getList().get(j));
                                }
                            }
                        }
                    }
                }
                break;
            case 4:
                deleteBilliardStarAndHobbyEntity = favoriteBilliardStarAdapter.getListItem(deleteFaviritePosition);
                deleteBilliardStarAndHobbyEntity.isLike = 0;
                for (int i = 0; i < getList().size(); i++) {
                    if (deleteBilliardStarAndHobbyEntity.name.equals(getList().get(i).name)) {
                        set(i, deleteBilliardStarAndHobbyEntity);
                    }
                }

                favoriteBilliardStarAdapter.remove(deleteFaviritePosition);
                break;
            case 8:
                // On submit success, shows the server's message and closes the screen.
                SToast.showShort(context, GsonUtil.getString(result, "message"));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseDyeAdapter<BilliardStarAndHobbyEntity> getAdapter() {
        return new BilliardStarAndHobbyAdapter(context);
    }

    @Override
    public void getData(int what) {
        // Each load asks for a fresh random batch; what is the request id handed on to the
        // callback.
        SFactory.getMyAttributeService().getRandomBilliardStars(callback, what);
    }

    @Override
    public ArrayList<BilliardStarAndHobbyEntity> getList(String result) {
        ArrayList<BilliardStarAndHobbyEntity> billiardStarEntities = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<BilliardStarAndHobbyEntity>>>() {
        }).value;
        // Every name in selectList flags matching entities as liked before they are shown. For
        // example, selectList [A] and a batch [A, B] give A isLike 1 and leave B unchanged.
        for (Iterator<String> iterator = selectList.iterator(); iterator.hasNext(); ) {
            String next = iterator.next();
            for (BilliardStarAndHobbyEntity billiardStarAndHobbyEntity : billiardStarEntities) {
                if (next.equals(billiardStarAndHobbyEntity.name)) {
                    billiardStarAndHobbyEntity.isLike = 1;
                }
            }
        }
        return billiardStarEntities;
    }

    @Override
    public void onGridItemClick(int position) {
        BilliardStarAndHobbyEntity billiardStarAndHobbyEntity = getListItem(position);
        // isLike 0 means not chosen: choosing adds the name, flags the item and appends it to the
        // favourites grid. Any other value takes the unchoose path.
        if (billiardStarAndHobbyEntity.isLike == 0) {
            addPosition = position;
            selectList.add(billiardStarAndHobbyEntity.name);
            BilliardStarAndHobbyEntity addBilliardStarAndHobbyEntity = getListItem(addPosition);
            addBilliardStarAndHobbyEntity.isLike = 1;
            set(addPosition, addBilliardStarAndHobbyEntity);
            favoriteBilliardStarAdapter.add(addBilliardStarAndHobbyEntity);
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

            ArrayList<Integer> deleteFavoriteBilliardStarPositions = new ArrayList<>();
            // Every favourite with the same name is collected for removal, as in response id 2.
            for (int i = 0; i < favoriteBilliardStarAdapter.getCount(); i++) {
                BilliardStarAndHobbyEntity bsEntity = favoriteBilliardStarAdapter.getListItem(i);
                if (deleteBilliardStarAndHobbyEntity.name.equals(bsEntity.name)) {
                    deleteFavoriteBilliardStarPositions.add(i);
                }
            }

            for (int k = deleteFavoriteBilliardStarPositions.size() - 1; k >= 0; k--) {
                favoriteBilliardStarAdapter.remove(deleteFavoriteBilliardStarPositions.get(k));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Response id 3 and both click paths write into this adapter, so it must be set before any
        // of them runs.
        favoriteBilliardStarAdapter = new BilliardStarAndHobbyAdapter(context);
        mmb_like_grid.setAdapter(favoriteBilliardStarAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the favourites request so that response id 3 can append to it.
        selectList = new ArrayList<>();
        SFactory.getMyAttributeService().getUserFavoriteBilliardStars(callback, 3);
    }

    @Override
    public int getTitleRes() {
        return R.string.love_billiards_star;
    }

    @Override
    public void onRightMenuClick() {
        super.onRightMenuClick();

        // With no names chosen, an empty string is sent in place of a joined list.
        if (NullUtil.isNotNull(selectList) && selectList.size() > 0) {

            setRightMenuColorRes(ContextCompat.getColor(context, R.color.text_orange));

            // Names are joined with commas in selection order, so [A, B] becomes "A,B".
            String strSelectList = Joiner.on(",").join(selectList);
            UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
            userCompleteEntity.favoriteBilliardStar = strSelectList;
            SFactory.getTokenLoginService().TokenCompleteInfo(callback, 8, userCompleteEntity);

        } else {
            UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
            userCompleteEntity.favoriteBilliardStar = "";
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
        return R.layout.my_modify_billiardstar;
    }
}
