/*
 * Runs the club search screen: it shows the user's saved search history as tappable tags and up to
 * six recommended clubs, and passes a typed or tapped query on to SearchResultActivity. initView
 * wires the text watcher, loads history from SearchClubHistoryDbUtil and attaches the
 * recommendation grid adapter. initData then requests recommendations, and the reply arrives in
 * success to fill that adapter. The cs_search button serves as both search and cancel: the watcher
 * on cs_edit switches its label, and search reads that label to pick the action. Both a button
 * search and a history tag tap end in searchClubInfo, which leaves this screen once the query is
 * non-empty.
 */
package com.ny.android.customer.find.club.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.activities.activity.SearchResultActivity;
import com.ny.android.customer.find.club.db.SearchClubHistoryDbUtil;
import com.ny.android.customer.find.club.db.SearchClubHistoryEntity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.find.main.adapter.SearchRemamedAdapter;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.view.flowlayout.FlowLayout;
import com.view.flowlayout.TagAdapter;
import com.view.flowlayout.TagFlowLayout;
import com.view.gridview.SocGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球厅搜索
 */
public class ClubSearchActivity extends BaseActivity {
    @BindView(R.id.cs_search)
    TextView cs_search;
    @BindView(R.id.cs_edit)
    EditText cs_edit;
    @BindView(R.id.cs_search_history_linea)
    RelativeLayout csSearchHistoryLinea;
    @BindView(R.id.cs_search_histories)
    TagFlowLayout searchHistories;
    @BindView(R.id.cs_search_remamed_linea)
    LinearLayout cs_search_remamed_linea;
    @BindView(R.id.cs_search_remamed_rcy)
    SocGridView cs_search_remamed_rcy;
    /**
     * History entries from the database, loaded once in initView; tag clicks index into this same
     * list, so positions match the tags shown.
     */
    private List<SearchClubHistoryEntity> historys;
    /**
     * Grid adapter for recommended clubs; created in initView and refilled from the recommendation
     * reply in success.
     */
    private SearchRemamedAdapter adapter;

    @OnClick(R.id.cs_search)
    void search() {
        // The label reads 查找 (search) only while cs_edit holds text, as set by the watcher in
        // initView; with an empty box it reads 取消 (cancel) and a tap just closes the screen.
        // Before searching, the query is stored as a history row under the current user id.
        if (cs_search.getText().equals("查找")) {
            SearchClubHistoryEntity entity = new SearchClubHistoryEntity();
            entity.userId = UserUtil.getUserId();
            entity.history = cs_edit.getText().toString();
            SearchClubHistoryDbUtil.getInstance().saveSingleHistory(entity);
            searchClubInfo();
        } else {
            finish();
        }
    }

    /**
     * Asks for confirmation, and only on the positive button wipes all stored history and hides
     * the history section; closing the dialog any other way leaves both untouched.
     */
    @OnClick(R.id.cs_clear_search_records)
    void clearSearchHistory() {
        DialogUtil.instanceMaterialDialog(context, true, R.string.clear_hitory_tip_title, "确认清空所有搜索记录吗？\n清空后将无法恢复",
                R.string.clear_hitory_tip_p, R.string.clear_hitory_tip_n, (dialog, which) -> {
                    if (which == DialogAction.POSITIVE) {
                        SearchClubHistoryDbUtil.getInstance().clearData();
                        csSearchHistoryLinea.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shows the recommendation block. When history is present it binds each entry to a tag
     * inflated from item_search_club_history; otherwise it hides the history section.
     */
    private void setAdapterData() {
        cs_search_remamed_linea.setVisibility(View.VISIBLE);
        if (NullUtil.isNotNull(historys)) {
            csSearchHistoryLinea.setVisibility(View.VISIBLE);
            TagAdapter<SearchClubHistoryEntity> hotAdapter = new TagAdapter<SearchClubHistoryEntity>(historys) {
                @Override
                public View getView(FlowLayout parent, int position, SearchClubHistoryEntity bean) {
                    View view = LayoutInflater.from(ClubSearchActivity.this.context).inflate(R.layout.item_search_club_history, null);
                    TextView textView = (TextView) view.findViewById(R.id.history_tv);
                    textView.setText(bean.history);
                    return view;
                }
            };
            searchHistories.setAdapter(hotAdapter);
            // A tapped tag puts its text in cs_edit with the cursor at the end and searches at
            // once; unlike the button path, it writes no new history row. Returning true marks the
            // click handled.
            searchHistories.setOnTagClickListener((view, position, parent) -> {
                cs_edit.setText(historys.get(position).history);
                ShowUtil.setEditableToEnd(cs_edit);
                searchClubInfo();
                return true;
            });
        } else {
            csSearchHistoryLinea.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        cs_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text turns the button into cancel and any text turns it into search; for
                // example, typing one letter sets 查找, and deleting it sets 取消 again.
                if (!NullUtil.isNotNull(editable.toString())) {
                    cs_search.setText("取消");
                } else {
                    cs_search.setText("查找");
                }
            }
        });
        // Loaded before setAdapterData, which reads this field to build the tags.
        historys = SearchClubHistoryDbUtil.getInstance().getHistory();
        if (NullUtil.isNotNull(historys)) {
            csSearchHistoryLinea.setVisibility(View.VISIBLE);
            setAdapterData();
        } else {
            csSearchHistoryLinea.setVisibility(View.GONE);
        }
        cs_search_remamed_linea.setVisibility(View.VISIBLE);
        adapter = new SearchRemamedAdapter(context);
        cs_search_remamed_rcy.setAdapter(adapter);
        // Tapping a recommended club opens its detail page, using the id of the item at that grid
        // position.
        cs_search_remamed_rcy.setOnItemClickListener((adapterView, view, position, id) -> {
            ClubEntity clubEntity = adapter.getListItem(position);
            ActivityUtil.startClubDetailActivity(context, clubEntity.id);
        });
    }

    @Override
    public void initData() {
        // The 1 after callback is the request code that success matches in its case 1 to handle
        // this reply.
        SFactory.getFindService().getRecommendContent(callback, 1, 1, null, "Recommend");
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen is paused, so it does not stay up over
        // whatever comes next.
        KeyBoardUtil.closeKeybord(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_search;
    }

    @Override
    public void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                // Unwraps the paginated reply to its item list, then copies at most the first six
                // items: a list of 10 yields 6, and a list of 4 yields all 4.
                ArrayList<ClubEntity> recommanedlist = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<ClubEntity>>>() {
                }).value.list;
                ArrayList<ClubEntity> list = new ArrayList<>();
                if (NullUtil.isNotNull(recommanedlist)) {
                    cs_search_remamed_linea.setVisibility(View.VISIBLE);
                    for (int i = 0; i < (recommanedlist.size() > 6 ? 6 : recommanedlist.size()); i++) {
                        list.add(recommanedlist.get(i));
                    }
                } else {
                    // With no recommendations the block is hidden, and the adapter still receives
                    // the empty list, which clears any earlier items.
                    cs_search_remamed_linea.setVisibility(View.GONE);
                }
                adapter.setList(list);
                break;
        }
    }

    /**
     * Shows progress first. With a non-empty query it opens SearchResultActivity, passing the text
     * under the extra key cityNameEdit, and closes this screen; with an empty query it only shows
     * a toast asking for a club name.
     */
    private void searchClubInfo() {
        showProgress();
        String cityNameEdit = cs_edit.getText().toString();
        if (NullUtil.isNotNull(cityNameEdit)) {
            ActivityUtil.startActivity(context, SearchResultActivity.class, "cityNameEdit", cityNameEdit);
            finish();
        } else {
            SToast.showShort(context, getString(R.string.club_please_input_name));
        }

    }
}
