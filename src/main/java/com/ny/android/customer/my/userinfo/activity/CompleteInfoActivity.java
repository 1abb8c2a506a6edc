/*
 * Form where a newly logged-in user sets gender, nickname and avatar before entering the app. The
 * fields start from the stored user, and the current avatar url counts as a valid avatar. Confirm
 * validates the form, locks the button, and then either fetches an upload token (tag 1), uploads
 * the picked picture and stores its key, or submits straight away. The submit reply (tag 2)
 * returns to the main screen on status 0 and otherwise unlocks the button. The "Login" preference
 * is set while this screen exists and cleared when it is destroyed.
 */
package com.ny.android.customer.my.userinfo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.share.ShareThisAppActivity;
import com.ny.android.customer.publics.entity.QiniuUploadReturnBodyEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.QiniuUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.edittext.ContainsEmojiEditText;
import com.view.photopicker.utils.PhotoAlbumUtil;

/**
 * 完善信息页面
 *
 */
public class CompleteInfoActivity extends BaseActivity {
    /**
     * 性别选择-男
     */
    @BindView(R.id.regist_third_male)
    CheckBox regist_third_male;
    /**
     * 性别选择-女
     */
    @BindView(R.id.regist_third_female)
    CheckBox regist_third_female;
    /**
     * 用户昵称
     */
    @BindView(R.id.register_first_nick_name)
    ContainsEmojiEditText inputNickName;
    /**
     * 设置头像
     */
    @BindView(R.id.regist_third_header_img)
    ImageView regist_third_header_img;
    /**
     * 确认
     */
    @BindView(R.id.register_confirm)
    Button confirmBtn;

    /**
     * 性别
     */
    private String gender = null;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 图片路径
     */
    private String imagePath;

    /**
     * 七牛上传返回地址
     */
    private String randomUserPicUrl;

    @Override
    public void success(int tag, String resultString) {
        super.success(tag, resultString);
        switch (tag) {
            // resultString here is the token reply, handed to the uploader together with the local
            // picture path chosen in showUploadImgWay.
            case 1:
                //七牛获取成功后，进行上传图片
                QiniuUtil.uploadImgToQiNiu(resultString, imagePath, (QiniuUploadReturnBodyEntity entity) -> {
                    //服务器返回的七牛地址，保存在randomUserPicUrl中
                    if (callback != null && entity != null) {
                        // The uploaded key replaces the old avatar url, so the submit that follows
                        // sends the new picture.
                        randomUserPicUrl = entity.getKey();
                        updateUserinfo();// 补全用户信息
                    } else {
                        SToast.showShort(context, "上传失败，换一张图片试试吧");
                    }
                });
                break;
            case 2:
                SingleResult temp = GsonUtil.from(resultString, new TypeToken<SingleResult>() {
                });
                // Only status 0 counts as success; any other status unlocks confirm and shows the
                // server message.
                if (temp.status == 0) {
                    //快速登录成功后页面跳转
                    ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                    // then offers to share the app (its own success pops back to the main screen)
                    ActivityUtil.startActivity(context, ShareThisAppActivity.class);
                } else {
                    lockConfirmBtn(false);
                    SToast.showShort(context, temp.message);
                }
                break;
       }
    }

    @Override
    public void failure(int tag, String message) {
        super.failure(tag, message);
        // Every failure unlocks confirm so the user can retry; only a token failure has its own
        // toast.
        lockConfirmBtn(false);
        switch (tag) {
            case 1:
                SToast.showShort(context, "头像上传失败，请重新上传");
                break;
        }
    }

    /**
     * 选择性别
     */
    @OnClick({R.id.regist_third_male_layout, R.id.regist_third_female_layout})
    void sexSelected(View view) {
        // 选择性别的时候隐藏输入法
        KeyBoardUtil.closeKeybord(context);
        // The two check boxes act as a single choice: each branch checks one box and clears the
        // other, and gender holds "Male" or "Female".
        switch (view.getId()) {
            case R.id.regist_third_male_layout:
                regist_third_male.setChecked(true);
                regist_third_female.setChecked(false);
                gender = "Male";
                break;
            case R.id.regist_third_female_layout:
                regist_third_female.setChecked(true);
                regist_third_male.setChecked(false);
                gender = "Female";
                break;
        }
    }

    @Override
    public void initView() {
        // A stored gender preselects a box; any other stored value leaves gender null, so confirm
        // will ask for it.
        super.initView();
        //如果已选性别
        if ("Male".equals(UserUtil.getGender())) {
            gender = "Male";
            regist_third_male.setChecked(true);
            regist_third_female.setChecked(false);
        } else if ("Female".equals(UserUtil.getGender())) {
            gender = "Female";
            regist_third_male.setChecked(false);
            regist_third_female.setChecked(true);
        }
        //显示已填昵称
        if (NullUtil.isNotNull(UserUtil.getNickName())) {
            inputNickName.setText(UserUtil.getNickName());
        }
        //显示已填头像
        GlideUtil.displayCirlce(regist_third_header_img, UserUtil.getUserHead(), R.drawable.user_defaute_head);
        //设置头像
        regist_third_header_img.setOnClickListener(v -> {
            KeyBoardUtil.closeKeybord(v, context);
            showUploadImgWay();
        });
    }

    /**
     * 上传图片（拍照、相册）
     */
    private void showUploadImgWay() {
        // The cropped picture's path replaces imagePath and is previewed, and confirm is unlocked
        // in case an earlier attempt had locked it.
        PhotoAlbumUtil.selectSinglePhotoForCrop(context, UserUtil.getTempAvatarPath(), (String path) -> {
            imagePath = path;
            GlideUtil.displayOriginalCircle(regist_third_header_img, path, R.drawable.upload_picture_bg);
            lockConfirmBtn(false);
        });
    }

    /**
     * 确定按钮
     */
    @OnClick(R.id.register_confirm)
    void confirm() {
        nickName = inputNickName.getText().toString().trim();
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // toast at a time.
        if (TextUtils.isEmpty(gender)) {
            SToast.showShort(context, "请选择您的性别！");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            SToast.showShort(context, "请输入您的昵称！");
            return;
        }
        // Either a newly picked local picture or the avatar url loaded in initData is enough; only
        // when both are missing is the submit blocked.
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(randomUserPicUrl)) {
            SToast.showShort(context, "请上传您的头像！");
            return;
        }

        // Length is counted in Java chars after trimming: "A" is rejected, a name of 2 to 12 chars
        // passes, and 13 chars is rejected.
        if (nickName.length() < 2 || nickName.length() > 12) {
            SToast.showShort(context, "昵称长度应为2～12个字符！");
            return;
        }

        showProgress();
        lockConfirmBtn(true);
        // A newly picked picture has to be uploaded first, so the submit happens on the tag 1
        // path; otherwise the existing url is submitted at once.
        if (NullUtil.isNotNull(imagePath)) {
            SFactory.getQiniuService().getQiniuToken(callback, 1, 101);
        } else {
            updateUserinfo();// 补全用户信息
        }
    }

    private void updateUserinfo() {
        //更新用户信息
        UserCompleteEntity entity = new UserCompleteEntity();
        entity.nickname = nickName;
        // gender is non-empty once confirm has validated it, so this sends "Male" or "Female".
        entity.gender = gender + "";
        entity.avatar = randomUserPicUrl;
        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 2, entity);
    }

    /**
     * 锁定确认按钮
     *
     * @param lock 是否锁定
     */
    private void lockConfirmBtn(boolean lock) {
        confirmBtn.setEnabled(!lock);
    }

    @Override
    public void onBackPressed() {
        DialogUtil.instanceMaterialDialog(context, true, R.string.account_not_register_finish, getString(R.string.account_not_register_finish_content), R.string.continue_perfection_info, R.string.give_up, (dialog, which) -> {
            // Only the negative (give up) button closes the screen; the other button leaves the
            // user on the form.
            if (which == DialogAction.NEGATIVE) {
                finish();
            }
        });
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Paired with onDestroy, which clears the same key.
        SharedPreferenceUtil.set(context, "Login", "Login");
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the avatar with the stored user head, so confirm accepts a user who keeps the
        // current picture.
        randomUserPicUrl = UserUtil.getUserHead();
    }

    @Override
    protected boolean isShouldHideInput() {
        return true;
    }

    /**
     * 返回标题名称
     *
     * @return 标题名称字符串
     */
    @Override
    public String getTitleStr() {
        return getString(R.string.complete_account_information);
    }

    @Override
    public int getContentViewId() {
        return R.layout.regist_second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceUtil.set(context, "Login", null);
    }
}
