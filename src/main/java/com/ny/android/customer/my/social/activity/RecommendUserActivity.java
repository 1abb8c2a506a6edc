/*
 * Lists recommended users with two filters. The scope (all, or the saved city) is picked from a
 * drop-down under the title, and the type from a pop-up of labels. Both choices are kept in fields
 * that getData reads on each request, together with cityId and pageNo, and each choice calls
 * refresh to reload the list; picking a scope also resets the type to 0. Replies are read as a
 * Pagination, and tapping a row opens HomeCharacterDataActivity for that user. While either pop-up
 * is open, public_cover_view is dimmed to 0.8 alpha, and it goes back to 1.0 when the pop-up is
 * dismissed.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.adapter.RecommendUserListAdapter;
import com.ny.android.customer.my.social.entity.RecommendUserEntity;
import com.ny.android.customer.my.social.pop.SwitchFriendTypePop;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.view.linearlayout.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.Collections;

public class RecommendUserActivity extends BaseRecyclerActivity<RecommendUserEntity> {
    @BindView(R.id.img_operate_more)
    ImageView img_operate_more;

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.public_cover_view)
    View public_cover_view;
    /**
     * Labels for the type pop-up, filled from listString in initView; the picked index becomes
     * recomType.
     */
    ArrayList<String> texts = new ArrayList<>();
    private boolean isShowPopup;
    private SelectPicPopupWindow menuWindow;

    /**
     * Index picked in the scope menu, 0 for all and 1 for the city; it is sent to the server as
     * is.
     */
    private int cityOrderType;
    /**
     * Read from saved preferences in initView; a city returned to onActivityResult can replace
     * them.
     */
    private String cityId, cityName;
    /**
     * Index into texts; it goes back to 0 whenever the scope changes.
     */
    private int recomType = 0;

    private String[] listString = {"全    部", "男    生", "女    生", "球    技","黑    八","九    球","斯诺克"};

    @OnClick(R.id.tv_titleName)
    void onTitleLayoutClick() {//排序
        // menuWindow is created in initView, so this click handler depends on initView having run
        // first.
        if (!isShowPopup && menuWindow.getMenuListStr() != null) {
            showPopupWindow();
        }
    }

    @Override
    public void initView() {
        super.initView();
        cityId = SharedPreferenceUtil.getCityInfo(context, "city_code_previous", "3101");
        cityName = SharedPreferenceUtil.getCityInfo(context, "city_name_previous", "上海市");

        // Appends the labels in listString order, so each pop-up position matches the index sent
        // as recomType.
        Collections.addAll(texts, listString);

        menuWindow = new SelectPicPopupWindow(NullUtil.scanForActivity(context), new PopupWindowDismissListenner());//实例化窗口
        menuWindow.initMenuListViewStr(new String[]{getString(R.string.recommend_all), getString(R.string.recommend_city)});//设置listview的数据
        // Picking a scope always resets the type filter to 0 and reloads the list.
        menuWindow.setMenuOnItemOnclik((parent, view, position, id) -> {
            // Example: picking the second entry sets cityOrderType to 1 and the title to cityName;
            // picking the first sets 0 and the all-label.
            cityOrderType = position;
            recomType = 0;
            refresh();
            tv_titleName.setText(position == 0 ? getString(R.string.recommend_all) : cityName);
        });
    }

    private void showPopupWindow() {
        // Shows an up arrow on the title while the menu is open; closePopupWindow sets the down
        // arrow again.
        tv_titleName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.arrow_up_333333), null);
        menuWindow.showAsDropDown(img_operate_more, 0, 0);
        ScreenUtil.setCoverViewAlpha(public_cover_view, 0.8f);
    }

    /**
     * Passed to menuWindow when it is built, so any way of closing the menu goes through
     * closePopupWindow.
     */
    public class PopupWindowDismissListenner implements SelectPicPopupWindow.SelectPicPopupWindowDismissListenner {
        @Override
        public void onDismissListenner() {
            closePopupWindow();
        }
    }

    private void closePopupWindow() {
        isShowPopup = false;
        tv_titleName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(context, R.drawable.arrow_down_black), null);
        ScreenUtil.setCoverViewAlpha(public_cover_view, 1.0f);
    }

    @OnClick(R.id.img_operate_more)
    void switchFriendType() {
        // Dims the cover before the type pop-up opens; the dismiss callback set below restores
        // full alpha.
        ScreenUtil.setCoverViewAlpha(public_cover_view, 0.8f);
        SwitchFriendTypePop menu = new SwitchFriendTypePop(context, img_operate_more, texts,
                position -> {
                    // A type change keeps the current scope and city, while a scope change resets
                    // the type.
                    recomType = position;
                    showProgress();
                    refresh();
                });
        menu.setOnDismiss(() -> ScreenUtil.setCoverViewAlpha(public_cover_view, 1.0f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://选择所在地
                if (data != null) {
                    // The city fields change only when a different id comes back; the title is set
                    // and the list reloaded in either case.
                    if (!cityId.equals(data.getStringExtra("cityId"))) {
                        cityId = data.getStringExtra("cityId");
                        cityName = data.getStringExtra("cityName");
                    }
                    tv_titleName.setText(cityName);
                    refresh();
                }
                break;
        }
    }

    @Override
    public BaseRecyclerAdapter<RecommendUserEntity> getAdapter() {
        return new RecommendUserListAdapter(context);
    }

    @Override
    public void getData(int code) {
        // recomType is sent as a String and cityOrderType as an int, along with the current city
        // and page.
        SFactory.getImService().getRecommendUserListByCityId(callback, code, String.valueOf(recomType), cityOrderType, cityId, pageNo);
    }

    @Override
    public ArrayList<RecommendUserEntity> getList(int code, String result) {
        // The reply is read as a Pagination object, and only its list is returned.
        return GsonUtil.from(result, new TypeToken<Pagination<RecommendUserEntity>>() {}).list;
    }

    @Override
    public void onListItemClick(int position) {
        Intent intent = new Intent(RecommendUserActivity.this, HomeCharacterDataActivity.class);
        // The numeric userId is passed as a String extra, and the nickname as userName.
        intent.putExtra("userId", String.valueOf(getListItem(position).userId));
        intent.putExtra("userName", getListItem(position).nickname);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_recommend_user;
    }
}
