/*
 * Certificate screen for a billiards rating level. initView sizes and places the certificate parts
 * as fractions of the screen size. initData asks for the rating record named by the
 * "ratingRecordId" extra, and success fills in the type, the level text and a row of signer
 * avatars. The two share buttons post the "shareUrl" extra with the record's share title to WeChat
 * or WeChat Moments, and they do nothing until the record has loaded.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.entity.LevelEntity;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

//获得/升级k8等级
public class GetLevelActivity extends BaseActivity {

    /**
     * Taken from the intent and used only as the link in shares.
     */
    private String shareUrl;
    @BindView(R.id.grade_seal)
    ImageView gradeSeal;
    @BindView(R.id.grade_desc)
    TextView gradeDesc;
    @BindView(R.id.signture_layout)
    LinearLayout signtureLayout;
    @BindView(R.id.grade_certificate_layout)
    RelativeLayout gradeCertificateLayout;
    /**
     * Stays null until the request with code 1 succeeds. The share handler checks it before
     * reading shareTitle.
     */
    private LevelEntity entity;
    /**
     * Screen size in pixels, read in initView and used to derive the margins and heights.
     */
    private int screenWidth;
    private int screenHeight;
    private String ratingRecordId;

    @Override
    public int getContentViewId() {
        return R.layout.get_level;
    }

    @Override
    public int getTitleRes() {
        return R.string.get_level_success;
    }

    @Override
    protected void success(int requestCode, String json) {
        super.success(requestCode, json);
        switch (requestCode) {
            // Code 1 matches the queryUserRecord call in initData; any other code falls through
            // without changes.
            case 1:
                entity = GsonUtil.from(json, LevelEntity.class);
                // Adds one image per avatar URL, 32 dp wide with wrap-content height, to the
                // signature row, which centers its children.
                for (String avatar : entity.ratingPersonPic) {
                    ImageView image = new ImageView(context);
                    signtureLayout.addView(image, new LinearLayout.LayoutParams(DipUtil.dip2px(context, 32), ViewGroup.LayoutParams.WRAP_CONTENT));
                    signtureLayout.setGravity(Gravity.CENTER);
                    GlideUtil.displayLarge(image, avatar);
                }
                // Builds text such as the type name followed by four spaces and "Level.3" for
                // level 3.
                gradeDesc.setText(entity.billiardTypeName + "    Level." + entity.billiardSkillLevel);
                break;
        }
    }

    @Override
    protected void failure(int requestCode, String errorCode) {
        super.failure(requestCode, errorCode);
    }

    @Override
    public void initData() {
        super.initData();

        // Request code 1 sends this response to case 1 in success.
        SFactory.getMatchService().queryUserRecord(callback, 1, ratingRecordId);
    }

    @Override
    public void initView() {
        super.initView();
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
        //按屏幕高度40%的比例来设置高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gradeCertificateLayout.getLayoutParams();
        // Sets the certificate area's height to 40% of the screen height, so 2000 px gives 800 px.
        layoutParams.height = (int) (screenHeight * .4);
        gradeCertificateLayout.setLayoutParams(layoutParams);
        //设置level
        RelativeLayout.LayoutParams desc = (RelativeLayout.LayoutParams) gradeDesc.getLayoutParams();
        desc.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Sets the level text's top margin to 19% of the screen height, so 2000 px gives 380 px.
        desc.setMargins(0, (int) (.19 * screenHeight), 0, 0);
        gradeDesc.setLayoutParams(desc);
        //设置签名部分
        RelativeLayout.LayoutParams signture = (RelativeLayout.LayoutParams) signtureLayout.getLayoutParams();
        // Sets the signature row's left margin to 30% of the width and top margin to 25.5% of the
        // height, so a 1080 x 2000 screen gives 324 and 510 px.
        signture.setMargins((int) (.3 * screenWidth), (int) (.255 * screenHeight), 0, 0);
        signtureLayout.setLayoutParams(signture);
        //设置印章
        RelativeLayout.LayoutParams seal = (RelativeLayout.LayoutParams) gradeSeal.getLayoutParams();
        seal.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        seal.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Sets the seal's right margin to 18.3% of the width and bottom margin to 20 dp. A 1080 px
        // width gives 197.64, which the int cast truncates to 197.
        seal.setMargins(0, 0, (int) (.183 * screenWidth), DipUtil.dip2px(context, 20));
        gradeSeal.setLayoutParams(seal);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        shareUrl = intent.getStringExtra("shareUrl");
        ratingRecordId = intent.getStringExtra("ratingRecordId");

    }

    @OnClick({R.id.grade_certificate_share_monents, R.id.grade_certificate_share_wechat})
    public void onViewClicked(View view) {
        // Without the loaded record there is no share title, so the click is dropped.
        if (entity == null)
            return;
        String title = entity.shareTitle;
        String desc = "K8台球评级";
        // The clicked view's id picks the platform, and the URL, title and description are the
        // same for both.
        switch (view.getId()) {
            case R.id.grade_certificate_share_monents:
                ShareUtil.shareGetLevel(context, WechatMoments.NAME, shareUrl, title, desc);
                break;
            case R.id.grade_certificate_share_wechat:
                ShareUtil.shareGetLevel(context, Wechat.NAME, shareUrl, title, desc);
                break;
        }
    }
}
