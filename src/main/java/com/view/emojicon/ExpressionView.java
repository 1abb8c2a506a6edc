/*
 * A vertical emoticon keyboard: a 135dp ViewPager whose pages are GridViews of emoticon cells,
 * above a row of dots marking the current page. The constructor builds the pager and dot row in
 * initView, then initExpressionsView splits the list from EmojiconUtil into pages via
 * initGridViewData and creates one grid and one dot per page. Cell taps edit the EditText given to
 * setEditView: emoticon cells insert their code and re-render the text through
 * SpannableStringUtil, and the delete cell removes a trailing emoticon code or one character. Page
 * changes recolor the dots through MyOnPageChangeListener.
 */
package com.view.emojicon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.zalneto.android.core.R;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionView extends LinearLayout {
    private Context context;
    protected ViewPager expressionViewPager;
    /**
     * Stays null until setEditView is called; the tap handler ignores every cell while it is null.
     */
    protected EditText editText;
    //存储整个表情对应的GridView
    public ArrayList<GridView> grids;
    //指示器的LinearLayout
    protected LinearLayout indexView;
    protected MyPagerAdapter myPagerAdapter;

    //ViewPager的GridView的列数
    protected int columns = 7;

    //ViewPager的每一页的GridView的行数
    protected int rows = 3;

    //每一页的表情数（留一格给删除按钮）
    protected int pageExpressionCount = rows * columns - 1;


    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        initGridViewData();
        // initView must run before initExpressionsView, which adds dots to indexView and sets the
        // adapter on the pager created here.
        initView();
        initExpressionsView();
    }

    public void setEditView(EditText talkTextEet) {
        this.editText = talkTextEet;
    }

    public void initView() {
        expressionViewPager = new ViewPager(context);
        // The pager gets a fixed height of 135dp converted to pixels; the dot row below it centres
        // its dots and keeps a 10dp bottom margin.
        RelativeLayout.LayoutParams expressionViewPagerParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                DipUtil.dip2px(context,135));
        // Keeps the highlighted dot in step with the visible page.
        expressionViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        addView(expressionViewPager, expressionViewPagerParams);

        indexView = new LinearLayout(context);
        LinearLayout.LayoutParams indexViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        indexView.setGravity(Gravity.CENTER);
        indexViewParams.setMargins(0, 0, 0, DipUtil.dip2px(context,10));
        addView(indexView, indexViewParams);
    }

    /**
     * 初始化GridView的数据 返回的是装有GridView数据的List
     */
    private List<ArrayList<EmojiconEntity>> initGridViewData() {
        //计算有多少页
        List<ArrayList<EmojiconEntity>> lists = new ArrayList<ArrayList<EmojiconEntity>>();
        ArrayList<EmojiconEntity> emojicons = EmojiconUtil.getInstance().getEmojicons();
        int totalCount = emojicons.size();
        // Ceiling division: 45 emoticons at 20 per page give 45 / 20 = 2 with remainder 5, so 3
        // pages; an empty list gives 0 pages and no grids.
        int pageSize = totalCount % pageExpressionCount == 0 ? totalCount / pageExpressionCount
                : totalCount / pageExpressionCount + 1;
        for(int i = 0; i < pageSize; i++){
            ArrayList<EmojiconEntity> list = new ArrayList<EmojiconEntity>();

            // Full pages take exactly 20 entries; the last page takes what is left, so for 45 it
            // gets indices 40 to 44.
            if(i != pageSize - 1) {
                list.addAll(emojicons.subList(pageExpressionCount * i, (i + 1) * pageExpressionCount));
            } else {
                list.addAll(emojicons.subList(pageExpressionCount * i, totalCount));
            }
            EmojiconEntity deleteIcon = new EmojiconEntity(-1, "backSpace");

            //GridView中需要有一个删除按钮
            int size = list.size();
            // Every page ends up with 21 cells and the delete key last: a full page adds it
            // directly, while a short page is first padded with blank entries of id 0, so 5
            // leftovers get 15 blanks plus delete.
            if(size == pageExpressionCount){
                list.add(deleteIcon);
            } else {
                for(int j = 0; j < (pageExpressionCount - size); j++){
                    EmojiconEntity emptyIcon = new EmojiconEntity();
                    list.add(emptyIcon);
                }
                list.add(deleteIcon);
            }
            lists.add(list);
        }
        return lists;
    }

    /**
     * 初始化表情list
     */
    private void initExpressionsView(){
        // Builds the grids only once per instance, as the adapter field is set at the end.
        if(myPagerAdapter == null){
            final List<ArrayList<EmojiconEntity>> lists = initGridViewData();
            //在这里存表情的GridView
            grids = new ArrayList<GridView>();
            //GridView每一页的padding
            int gv_padding_lr = (int)getResources().getDimension(R.dimen.chat_gv_padding_lr);
            int gv_padding_bt = (int)getResources().getDimension(R.dimen.chat_gv_padding_bt);
            //GridView行与行之间的垂直间距
            int gv_spacing = (int)getResources().getDimension(R.dimen.chat_gv_spacing);
            //指示器小圆点的左右间距
            int chat_dot_margin_lr = (int)getResources().getDimension(R.dimen.chat_dot_margin_lr);
            //指示器小圆点的宽高
            int chat_dot_wh = (int)getResources().getDimension(R.dimen.chat_dot_wh);
            for (int i = 0; i < lists.size(); i++) {
                ArrayList<EmojiconEntity> l = lists.get(i);
                if(l != null) {
                    //表情view，都在这里做配置，参数，样式什么的
                    GridView gv = new GridView(context);
                    gv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    gv.setNumColumns(columns);
                    gv.setGravity(Gravity.CENTER);
                    gv.setPadding(gv_padding_lr, gv_padding_bt, gv_padding_lr, gv_padding_bt);
                    gv.setHorizontalSpacing(gv_spacing);
                    gv.setVerticalSpacing(gv_spacing);
                    //去掉gridView的选中背景
                    gv.setSelector(com.ny.android.customer.R.drawable.bg_transparency);
                    ExpressionImageAdapter expressionImageAdapter = new ExpressionImageAdapter(context, l);
                    gv.setAdapter(expressionImageAdapter);
                    gv.setOnItemClickListener((parent, view, position, id) -> {
                        if (editText != null) {
                            EmojiconEntity e = (EmojiconEntity) gv.getItemAtPosition(position);

                            // getSelectionStart may be -1 when there is no selection, so the
                            // prefix before the cursor is clamped to length 0.
                            int index = editText.getSelectionStart();
                            Editable edit = editText.getEditableText();
                            //获得最前光标前的字符串
                            String content_forward = edit.toString().substring(0, Math.max(index, 0));
                            if (e.drableId == -1) { //删除按钮
                                // Nothing is deleted when the cursor is at the start.
                                if(index > 0) {
                                    boolean delExpression = false;
                                    //正则表达式：用以删除查看是否有表情
                                    Pattern p = EmojiconUtil.getInstance().buildPattern();
                                    Matcher matcher = p.matcher(content_forward);
                                    // The search starts 4 characters before the cursor when
                                    // exactly 4 precede it, otherwise 5 before, so only a code of
                                    // up to that length can be removed whole; with fewer than 4
                                    // characters before the cursor the search is skipped.
                                    if (content_forward.length() >= 4) {
                                        if (content_forward.length() == 4) {
                                            if (matcher.find(content_forward.length() - 4)) {
                                                String flag = matcher.group();
                                                // find returns the first match at or after the
                                                // start, so this suffix test confirms the matched
                                                // code ends exactly at the cursor before deleting
                                                // flag.length() characters.
                                                if (content_forward.substring(content_forward.length() - flag.length(), content_forward.length()).equals(flag)) {
                                                    delExpression = true;
                                                    edit.delete(index - flag.length(), index);
                                                }
                                            }
                                        } else {
                                            if (matcher.find(content_forward.length() - 5)) {
                                                String flag = matcher.group();
                                                if (content_forward.substring(content_forward.length() - flag.length(), content_forward.length()).equals(flag)) { //判断光标前的字符串是否匹配表情的字符，如果匹配，则删除这个表情
                                                    delExpression = true;
                                                    edit.delete(index - flag.length(), index);
                                                }
                                            }
                                        }
                                    }

                                    // Fallback: removes the single character before the cursor.
                                    if (!delExpression) {
                                        edit.delete(index - 1, index);
                                    }
                                }

                            } else if (e.drableId != 0) {    //判断不为空按钮
                                //获取光标的位置
                                int curPosition = editText.getSelectionStart();
                                // Blank padding cells (id 0) skip this branch. The code is
                                // appended when the cursor is unknown or at the end, and inserted
                                // at the cursor otherwise.
                                if (index < 0 || index >= edit.length()) {
                                    edit.append(e.code);
                                } else {
                                    edit.insert(index, e.code);
                                }
                                // Replacing the whole text with its formatted version resets the
                                // cursor, hence the setSelection below; for example, cursor 3 and
                                // a 4-character code end at 7.
                                editText.setText(SpannableStringUtil.formatEmojicon(context, editText.getText().toString(), (int)editText.getTextSize()));
                                //把光标移动到原来的位置加上新表情的长度
                                editText.setSelection(curPosition + e.code.length());
                            }
                        }
                    });

                    //表情长按事件
                    gv.setOnItemLongClickListener((parent, view, position, id) -> {
                        EmojiconEntity e = (EmojiconEntity) gv.getItemAtPosition(position);
                        // Long-pressing the delete cell clears the whole text when NullUtil
                        // reports it non-empty; returning false leaves the event unconsumed.
                        if (NullUtil.isNotNull(editText.getText())) {
                            if (e.drableId == -1) {
                                editText.setText("");
                            }
                        }
                        return false;
                    });
                    grids.add(gv);

                    //指示器小圆点
                    ImageView iv = new ImageView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(chat_dot_wh,chat_dot_wh);
                    lp.leftMargin = chat_dot_margin_lr;
                    lp.rightMargin = chat_dot_margin_lr;
                    iv.setLayoutParams(lp);
                    // Only the first dot starts highlighted, matching the pager's initial page 0.
                    if(i == 0){
                        iv.setBackgroundResource(com.ny.android.customer.R.drawable.circle_orange_point_5dc);
                    } else {
                        iv.setBackgroundResource(com.ny.android.customer.R.drawable.circle_white_point);
                    }
                    indexView.addView(iv);
                }
            }
            // grids holds one GridView per non-null page in dot order, so pager position, grid
            // index and dot index match.
            myPagerAdapter = new MyPagerAdapter(grids);
            expressionViewPager.setAdapter(myPagerAdapter);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateSelectedIndex(position);
        }
        /**
         * Highlights the dot at the selected position and resets all others, relying on one dot
         * per page in page order.
         */
        private void updateSelectedIndex(int currentSelectIndex){
            int childCount = indexView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if(currentSelectIndex == i){
                    indexView.getChildAt(i).setBackgroundResource(com.ny.android.customer.R.drawable.circle_orange_point_5dc);
                } else {
                    indexView.getChildAt(i).setBackgroundResource(com.ny.android.customer.R.drawable.circle_white_point);
                }
            }
        }
    }

    /**
     * Renders one cell per entity in a page's list, using the expression_list_item layout.
     */
    class ExpressionImageAdapter extends BaseDyeAdapter<EmojiconEntity> {

        ExpressionImageAdapter(Context context, ArrayList<EmojiconEntity> list) {
            super(context, list);
        }

        @Override
        public int getContentViewId() {
            return com.ny.android.customer.R.layout.expression_list_item;
        }

        @Override
        protected ViewHolder getHolder(View view) {
            return new ExpressionImageHolder(view);
        }

        @Override
        protected void setView(ViewHolder viewHolder, int position, EmojiconEntity data) {
            ExpressionImageHolder holder = (ExpressionImageHolder) viewHolder;
            // Delete cells show the delete drawable, emoticon cells their own drawable, and blank
            // cells (id 0) get no image set here.
            if(data.drableId == -1) {
                holder.iv_id.setImageResource(com.ny.android.customer.R.drawable.ease_delete_expression);
            } else if(data.drableId != 0) {
                holder.iv_id.setImageResource(data.drableId);
            }


            // The code text is set only when NullUtil reports it present; blank cells have a null
            // code.
            if(NullUtil.isNotNull(data.code)) {
                holder.tv_id.setText(data.code);
            }
        }

        @Override
        public boolean isSetRippleBg() {
            return false;
        }

        /**
         * iv_id and tv_id are filled in by the matching ViewBinding class for this holder.
         */
        class ExpressionImageHolder extends com.ny.android.customer.base.holder.ViewHolder {

            @BindView(com.ny.android.customer.R.id.tv_id)
            TextView tv_id;
            @BindView(com.ny.android.customer.R.id.iv_id)
            ImageView iv_id;

            ExpressionImageHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Each page object is the GridView itself: instantiateItem adds it to the container and
     * returns it, so isViewFromObject can compare by identity, and destroyItem removes the same
     * view.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ArrayList<GridView> grids;

        public MyPagerAdapter(ArrayList<GridView> grids){
            this.grids = grids;
        }

        @Override
        public int getCount() {
            return grids.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(grids.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(grids.get(position));
            return grids.get(position);
        }
    }
}
