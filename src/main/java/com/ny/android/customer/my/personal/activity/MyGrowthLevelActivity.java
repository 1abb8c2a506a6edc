/*
 * Shows the user's grade, growth score and progress toward the next grade. initView records the
 * progress layout's width after its first layout pass, and initData requests the grade info with
 * request code 1. success parses the reply into UserGradeEntity, fills the labels and bar, and
 * shifts the score label along the bar in proportion to the score. The two clickable rows open an
 * explanation page or, only when the score is positive, the growth records list.
 */
package com.ny.android.customer.my.personal.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.my.main.entity.UserGradeEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.ValuesUtil;

import java.util.Locale;

/**
 * 我的等级。
 */

public class MyGrowthLevelActivity extends BaseActivity {
    @BindView(R.id.tv_initial_grade)//初始等级
            TextView tv_initial_grade;
    @BindView(R.id.tv_end_grade)//结束等级
            TextView tv_end_grade;
    @BindView(R.id.tv_GrowthNum)//成长值
            TextView tv_GrowthNum;
    @BindView(R.id.tv_level)//等级
            TextView tv_level;
    @BindView(R.id.ml_progressbar)//升级进度条
            NumberProgressBar ml_progressbar;
    @BindView(R.id.tv_upgrade)//升级提示语
            TextView tv_upgrade;
    @BindView(R.id.ml_progressbar_layout)//升级进度条布局
            LinearLayout ml_progressbar_layout;
    @BindView(R.id.ml_current_progress)//进度
            TextView ml_current_progress;
    /**
     * Stays 0 until the global layout listener in initView runs; success reads it to place the
     * score label.
     */
    private int progressbarLayoutWidth;
    /**
     * Set in success; read by the click handler, so before a reply arrives it is 0 and the records
     * row does nothing.
     */
    private int scoreCount;  //当前等级积分

    @Override
    public String getTitleStr() {
        return getString(R.string.my_integral_title);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_level;
    }

    @Override
    public void success(int what, String result) {
        super.success(what, result);
        // what is the request code given at the service call; only 1 is handled.
        switch (what) {
            case 1:
                ValuesUtil.getDrawableArray(context, R.array.user_grade_img_arr);
                UserGradeEntity userGradeEntity = GsonUtil.from(result, UserGradeEntity.class);
                tv_initial_grade.setText(String.valueOf(userGradeEntity.grade));
                // The end label is always one grade above the current one.
                tv_end_grade.setText(String.valueOf(userGradeEntity.grade + 1));
                ml_current_progress.setText(String.valueOf(userGradeEntity.scoreCount));//进度
                // Max is set before progress because the bar accepts a progress only within
                // 0..max, so setting progress first could drop a value above the old max.
                ml_progressbar.setMax(userGradeEntity.gradeMaxScore);// 进度条最大值
                ml_progressbar.setProgress(userGradeEntity.scoreCount);//进度条当前进度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pixel width of the minimum score text drawn at 15sp; half of it is subtracted
                // below to center the label on its position.
                int gradeMinScoreWidth = StringUtil.getTextWidth(String.valueOf(userGradeEntity.gradeMinScore), DipUtil.sp2px(context, 15f));
                if (userGradeEntity.gradeMinScore > 0) {//当前等级积分
                    // Margin is the score's fraction of the layout width minus half the text
                    // width; with scoreCount 300, gradeMaxScore 1000, width 600 and text width 40,
                    // it gives 0.3 × 600 − 20 = 160 px.
                    layoutParams.setMargins((int) (((float) userGradeEntity.scoreCount / (float) userGradeEntity.gradeMaxScore) * progressbarLayoutWidth - gradeMinScoreWidth / 2), 0, 0, 0);
                } else {
                    // With a minimum score of 0 the label stays at the left edge.
                    layoutParams.setMargins(0, 0, 0, 0);
                }
                ml_current_progress.setLayoutParams(layoutParams);
                // Remaining points are gradeMaxScore − scoreCount, so 1000 and 300 show 700.
                tv_upgrade.setText(String.format(Locale.getDefault(), "还差%d分就可以升级了!", userGradeEntity.gradeMaxScore - userGradeEntity.scoreCount));
                tv_level.setText(String.valueOf(userGradeEntity.grade));
                scoreCount = userGradeEntity.scoreCount;
                tv_GrowthNum.setText(String.valueOf(scoreCount));
                // The arrow is hidden when there is no growth score, matching the guard that
                // blocks the records page.
                if (scoreCount <= 0) {
                    findViewById(R.id.tv_ml_arrows).setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView() {
        super.initView();
        ml_progressbar_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself so the width is read once, after the first layout when getWidth
                // returns a real size.
                ml_progressbar_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                progressbarLayoutWidth = ml_progressbar_layout.getWidth();
            }
        });
    }

    /**
     * 获取网络数据
     */
    @Override
    public void initData() {
        // Request code 1 routes the reply to the matching case in success.
        SFactory.getMyAttributeService().queryUserGradeInfo(callback, 1);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.Rela_level, R.id.Rela_Growth})
    void checkInfo(View view) {
        switch (view.getId()) {
            case R.id.Rela_level:
                // Opens the growth level explanation page with a fixed title.
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_GROWTH_LEVEL, "等级说明");
                break;
            case R.id.Rela_Growth:
                if (scoreCount > 0) {
                    ActivityUtil.startActivity(MyGrowthLevelActivity.this, MyGrowthRecordsActivity.class);
                }
                break;
        }
    }

}
