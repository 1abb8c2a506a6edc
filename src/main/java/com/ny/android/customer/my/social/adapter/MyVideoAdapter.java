/*
 * Adapter that fills my_video_item rows in a recycler list of MatchRatingVideoEntity items through
 * MyVideoHolder, whose fields are set by the matching _ViewBinding class. The base adapter calls
 * getContentViewId for the layout, getHolder to wrap each inflated view and setView for each
 * position. setTabText is a static helper that formats a two-sided score line, with a grey VS, as
 * HTML text.
 */
package com.ny.android.customer.my.social.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchRatingVideoEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * des ：我的页面的视频列表的适配器
 */

public class MyVideoAdapter extends BaseRecyclerAdapter<MatchRatingVideoEntity> {

    protected MyVideoAdapter( ) {
        super(null);
    }
    /**
     * Shared by all rows: each bind loads this one address into the row's background image.
     */
    String url;
    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_video_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyVideoHolder( view);
    }

    @Override
    protected void setView( com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position,  MatchRatingVideoEntity data) {
        MyVideoHolder myVideoHolder = (MyVideoHolder) holder;
        // Called with the shared url field, a default drawable and the value 10.
        GlideUtil.displayOriginalRound(myVideoHolder.mviVideoBg, url,R.drawable.img_videodefault,10);
        setTabText(myVideoHolder.mviName,"小三",10,"小四",2);
    }

    /**
     * Both scores are joined as doubles. For example, setTabText(tv, "A", 10, "B", 2) builds "A
     * 10.0 <font color='#999999'>VS</font> B 2.0", and HtmlUtil turns that markup into the text
     * shown on the view.
     */
    public static void setTabText(  TextView tv, String win, double u_score, String u_losername, double u_loser_score){
        String text = win+" "+u_score+" "+"<font color='#999999'>VS</font>"+" "+u_losername+" "+u_loser_score;
        tv.setText(HtmlUtil.getTextFromHtml(text));
    }
    static class MyVideoHolder extends RecyclerViewHolder{


        @BindView(R.id.mvi_video_bg)
        ImageView mviVideoBg;
        @BindView(R.id.mvi_name)
        TextView mviName;
        @BindView(R.id.mvi_type)
        TextView mviType;
        @BindView(R.id.mvi_time)
        TextView mviTime;
        public MyVideoHolder(View itemView) {
            super(itemView);
        }
    }
}
