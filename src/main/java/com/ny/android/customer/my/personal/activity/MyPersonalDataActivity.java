/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, phone, third-party
 * bindings, grade and profile completeness. Each onResume fires requests 1, 2 and 9 through
 * SFactory services. Their replies come back to success or failure under the same numeric codes
 * and update the views. Choosing a gender sends request 3. Picking a photo starts a background
 * thread that asks for an upload token (request 4) while the shared flag isUpLoadOver is true; the
 * token reply then uploads the image, and request 5 saves the new key. The locally stored user in
 * UserUtil is updated only after the matching server reply succeeds.
 */
package com.ny.android.customer.my.personal.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.main.entity.UserGradeEntity;
import com.ny.android.customer.my.receivingaddress.activity.MyAddressActivity;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.QiniuUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.dialog.MyOperationDialog;
import com.view.photopicker.utils.PhotoAlbumUtil;

import java.text.MessageFormat;

/**
 * Description : 个人资料主界面
 */

public class MyPersonalDataActivity extends BaseActivity {

    @Override
    public String getTitleStr() {
        return getString(R.string.title_personal_data);
    }

    // 性别数据
    private String[] mChar = {"男", "女"};
    /**
     * Last choice from the gender dialog, "Male" or "Female". Case 3 of success reads it to set
     * the label and the saved user, so it should not change between sending request 3 and its
     * reply.
     */
    private String gender;
    /**
     * Cropped image path set by the photo picker and read when the token reply (code 4) starts the
     * upload.
     */
    private String imagePath;
    /**
     * With the value 10, the poll delay (upTimes - (10 - i)) seconds reduces to i seconds. The
     * waits therefore run 0, 1, 2 … 9 s, about 45 s in total over ten attempts.
     */
    private int upTimes = 10;
    /**
     * Token requests repeat only while this is true. It is set false once a token arrives
     * (case 4) or when request 4 or 5 fails, and true again when an upload fails.
     */
    private volatile boolean isUpLoadOver = true;
    /**
     * Key returned by a successful upload, held until reply 5 reports status 0 and then stored as
     * the user's avatar.
     */
    String successHeadUrl;
    /**
     * Bound phone number; empty or null means unbound, and only then does tapping the phone row
     * open BindingMobileActivity. onResume sets it from local data, and reply 9 replaces it with
     * the server's value.
     */
    private String mobile;
    @BindView(R.id.mpd_user_header)
    ImageView mpd_user_header;//用户头像
    @BindView(R.id.mpd_user_nickname)
    TextView mpd_user_nickname;//用户昵称--（可以修改）
    @BindView(R.id.mpd_user_sex)
    TextView mpd_user_sex;//用户性别、
    @BindView(R.id.mpd_phone_number)
    TextView mpd_phone_number;//用户手机号
    @BindView(R.id.mpd_bind_qq)
    TextView mpd_bind_qq;//绑定第三方账户--qq等
    @BindView(R.id.mpd_bind_wechat)
    TextView mpd_bind_wechat;//绑定第三方账户--微信等
    @BindView(R.id.mpd_bind_sina)
    TextView mpd_bind_sina;//绑定第三方账户--新浪微博等
    @BindView(R.id.mpd_user_grade)
    ImageView mpd_user_grade;//用户等级(这个界面只获取等级并显示)
    @BindView(R.id.mpd_info_intergrity)
    TextView mpd_info_intergrity;//完成状态。

    /**
     * One handler for ten rows. The QQ, WeChat and Sina rows match no case below, so tapping them
     * does nothing here.
     */
    @OnClick({R.id.mpd_user_header_rela, R.id.mpd_receiver_address, R.id.mpd_modify_nickname, R.id.mpd_user_sex_rela,
            R.id.mpd_user_grade_rela, R.id.mpd_modify_phone, R.id.mpd_personal_detail, R.id.mpd_bind_qq_layout,
            R.id.mpd_bind_wechat_layout, R.id.mpd_bind_sina_layout})
    void modifyUserInfo(View view) {
        switch (view.getId()) {
            case R.id.mpd_user_header_rela://手机照片修改头像
                showUploadImgWay();
                break;
            case R.id.mpd_modify_nickname://请求修改用户昵称
                // Request code 1 must match the case in onActivityResult that reads the returned
                // "nickName" extra.
                ActivityUtil.startActivityForResult(context, ModifyNicknameActivity.class, 1);
                break;
            case R.id.mpd_user_sex_rela://请求修改用户性别
                showSexSelected(mChar);
                break;
            case R.id.mpd_user_grade_rela://进入用户等级
                ActivityUtil.startActivity(context, MyGrowthLevelActivity.class);
                break;
            case R.id.mpd_personal_detail://个人详细资料界面
                ActivityUtil.startActivity(context, MyDetailDataActivity.class);
                break;
            case R.id.mpd_receiver_address://进入收货地址管理界面
                ActivityUtil.startActivity(context, MyAddressActivity.class);
                break;
            case R.id.mpd_modify_phone://进入手机号界面--绑定手机号
                //已经绑定--不做操作
                //未绑定--进入界面绑定
                if (TextUtils.isEmpty(mobile)) {
                    ActivityUtil.startActivity(context, BindingMobileActivity.class);
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_personal_data;
    }

    @Override
    public void initView() {
        super.initView();
        // Fills nickname and avatar from the locally stored user before any server reply; the
        // avatar falls back to the default head drawable.
        mpd_user_nickname.setText(UserUtil.getUser().nickname);
        GlideUtil.displayCirlce(mpd_user_header, UserUtil.getUser().avatar, R.drawable.user_defaute_head);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {//ModifyNicknameActivity里回传的昵称
            switch (requestCode) {
                case 1:
                    String nickName = data.getStringExtra("nickName");
                    // Only the on-screen label changes here; the locally saved user keeps its old
                    // nickname.
                    mpd_user_nickname.setText(nickName);//显示昵称
                    break;
            }
        }
    }

    //上传头像
    private void showUploadImgWay() {
        // The crop writes to UserUtil's temp avatar path, and the lambda receives the cropped file
        // path.
        PhotoAlbumUtil.selectSinglePhotoForCrop(
                context,
                UserUtil.getTempAvatarPath(),
                (path) -> {
                    showProgressIrrevocable();
                    imagePath = path;
                    // Reset to true so the new polling thread requests tokens even if an earlier
                    // upload or failure left the flag false.
                    isUpLoadOver = true;
                    // 在上传完成或失败前，按递增间隔重复请求上传凭证
                    new Thread(() -> {
                        // Up to ten token requests, each sent only while isUpLoadOver is still
                        // true. After the first token arrives, the remaining iterations just
                        // sleep. An interruption is printed and the loop goes on.
                        for (int i = 0; i < 10; i++) {
                            try {
                                Thread.sleep((upTimes - (10 - i)) * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (isUpLoadOver) {
                                SFactory.getQiniuService().getQiniuToken(callback, 4, 101);
                            }
                        }
                    }).start();
                });


    }

    /**
     * 选择性别（修改性别）
     *
     * @param sex 选择性别
     */
    private void showSexSelected(String[] sex) {
        // Dialog rows follow mChar, so index 0 maps to "Male" and 1 to "Female".
        MyOperationDialog dialog = new MyOperationDialog(context, sex);
        dialog.setDialogOnClickListener(
                (index) -> {
                    switch (index) {
                        case 0:
                            gender = "Male";
                            break;
                        case 1:
                            gender = "Female";
                            break;
                    }
                    // Only the gender field is filled; the reply to request 3 is handled in
                    // success case 3.
                    UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                    userCompleteEntity.gender = gender + "";
                    SFactory.getTokenLoginService().TokenCompleteInfo(
                            callback,
                            3,
                            userCompleteEntity);
                });
    }

    @Override
    public void success(int code, String msg) {
        super.success(code, msg);
        // Codes match the ids passed with callback: 1 grade, 2 completeness, 3 gender, 4 upload
        // token, 5 avatar save, 7 and 8 QQ and WeChat binding, 9 binding and phone info.
        switch (code) {
            case 1://获取用户等级
                UserGradeEntity userGradeEntity = GsonUtil.from(msg, UserGradeEntity.class);
                ShowUtil.displayUserLevelImg(userGradeEntity.grade, mpd_user_grade);
                break;
            case 2://完整度
                SingleResult<Double> value = GsonUtil.from(msg, new TypeToken<SingleResult<Double>>() {
                });
                if (NullUtil.isNotNull(value)) {
                    // Turns the fraction into a whole percent, truncated and capped. For example,
                    // 0.856 gives 85 and shows "85%", while 1.2 gives 120 and shows "100%".
                    // Math.abs drops any sign.
                    int pr = (int) (Math.abs(value.value) * 100);
                    mpd_info_intergrity.setText(MessageFormat.format("{0}%", pr > 100 ? 100 : pr));
                }
                break;
            case 3://请求修改性别
                if ("Male".equals(gender)) {
                    mpd_user_sex.setText(getString(R.string.sex_male));
                } else if ("Female".equals(gender)) {
                    mpd_user_sex.setText(getString(R.string.sex_female));
                }
                // The saved user changes only after the server accepts the new gender.
                UserEntity userEntity = UserUtil.getUser();
                userEntity.gender = gender;
                UserUtil.saveUser(userEntity);//保存更新后的用户信息，其实就是修改性别
                break;
            case 4: // 上传头像
                // Only the first token that arrives starts an upload.
                if (!isUpLoadOver) {
                    break;
                }
                isUpLoadOver = false;
                // msg is the token reply, passed to QiniuUtil with the cropped image path. The
                // lambda gets the upload result, whose key becomes the new avatar.
                QiniuUtil.uploadImgToQiNiu(msg, imagePath, (it) -> {
                    if (callback != null && it != null) {
                        // Keeps polling stopped while request 5 saves the key.
                        isUpLoadOver = false;
                        UserCompleteEntity userCompleteEntity = new UserCompleteEntity();
                        successHeadUrl = userCompleteEntity.avatar = it.getKey();
                        SFactory.getTokenLoginService().TokenCompleteInfo(callback, 5, userCompleteEntity);
                    } else {
                        // A failed upload lets the polling thread fetch a new token and try again.
                        isUpLoadOver = true;
                    }
                });
                break;
            // Ends the upload flow and dismisses the progress shown when the photo was picked.
            // Status 0 means the avatar was accepted, and only then is the key saved to the local
            // user and displayed.
            case 5:
                dismissProgressIrrevocable();
                int status = GsonUtil.getInt(msg, "status");
                if (status == 0) {
                    UserEntity user = UserUtil.getUser();
                    user.avatar = successHeadUrl;
                    UserUtil.saveUser(user);
                    GlideUtil.displayCirlce(mpd_user_header, user.avatar, R.drawable.user_defaute_head);
                    SToast.showShort(context, getString(R.string.upload_success));
                } else {
                    SToast.showShort(context, getString(R.string.upload_failure));
                }
                break;
            // Codes 7 and 8 mark QQ or WeChat as bound in the grey hint colour and show the
            // message carried in the reply.
            case 7:
                mpd_bind_qq.setText(R.string.is_bind);
                mpd_bind_qq.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                SingleResult singleResult = GsonUtil.from(msg, SingleResult.class);
                SToast.showShort(context, singleResult.message);
                break;
            case 8:
                mpd_bind_wechat.setText(R.string.is_bind);
                mpd_bind_wechat.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                singleResult = GsonUtil.from(msg, SingleResult.class);
                SToast.showShort(context, singleResult.message);
                break;
            case 9:
                // The flags and mobile are read from the reply's value object before the status
                // check, so mobile is overwritten even when status is not 0. The views change only
                // on status 0.
                SingleResult result = GsonUtil.from(msg, SingleResult.class);
                boolean isBindWeChat = GsonUtil.getBoolean(result.value.toString(), "weChat");
                boolean isBindQQ = GsonUtil.getBoolean(result.value.toString(), "qq");
                mobile = GsonUtil.getString(result.value.toString(), "mobile");
                // Bound items use the grey hint colour and unbound items orange, the same scheme
                // onResume uses for the phone.
                if (result.status == 0) {
                    int textColorHint = ContextCompat.getColor(context, R.color.textColorHint);
                    int textColorOrange = ContextCompat.getColor(context, R.color.text_orange);
                    if (isBindQQ) {
                        mpd_bind_qq.setText(R.string.is_bind);
                        mpd_bind_qq.setTextColor(textColorHint);
                    } else {
                        mpd_bind_qq.setText(R.string.unbind);
                        mpd_bind_qq.setTextColor(textColorOrange);
                    }
                    if (isBindWeChat) {
                        mpd_bind_wechat.setText(R.string.is_bind);
                        mpd_bind_wechat.setTextColor(textColorHint);
                    } else {

                        mpd_bind_wechat.setText(R.string.unbind);
                        mpd_bind_wechat.setTextColor(textColorOrange);
                    }
                    if (NullUtil.isNotNull(mobile)) {
                        // The display text comes from StringUtil.hidPhone, while mobile keeps the
                        // raw value used by the click check.
                        mpd_phone_number.setText(StringUtil.hidPhone(mobile));
                        mpd_phone_number.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
                    } else {
                        mpd_phone_number.setText(R.string.unbind);
                        mpd_phone_number.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void failure(int code, String msg) {
        super.failure(code, msg);
        // Only token (4) and save (5) failures are handled here; other codes go only to the base
        // class.
        switch (code) {
            case 4:
                // Stops the polling thread from asking again, so a failed token or save ends the
                // attempt until a new photo is picked.
                isUpLoadOver = false;
                dismissProgressIrrevocable();
                SToast.showShort(context, getString(R.string.upload_failure));
                break;
            case 5:
                isUpLoadOver = false;
                dismissProgressIrrevocable();
                SToast.showShort(context, getString(R.string.upload_failure));
                break;
            default:
                break;
        }
    }

    private void getUserEscrowInfo() {
        // Shows progress for request 9, whose reply is handled in success case 9.
        showProgress();
        SFactory.getMyAttributeService().getUserBindThirdPartyInfo(callback, 9);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so grade, completeness and bindings refresh after
        // screens opened from here close.
        SFactory.getMyAttributeService().queryUserGradeInfo(callback, 1);
        SFactory.getMyAttributeService().getMyInfoIntergrity(callback, 2);
        getUserEscrowInfo();
        // This local variable shadows the gender field of the same name; the field is left
        // untouched here.
        String gender = UserUtil.getGender();//获取用户性别
        if (NullUtil.isNotNull(gender)) {//如果用户性别不为空
            if (gender.equals("Male")) {//用户性别为男
                mpd_user_sex.setText(getString(R.string.sex_male));
            } else if (gender.equals("Female")) {
                mpd_user_sex.setText(getString(R.string.sex_female));
            }
        }
        // The locally stored mobile is shown first; reply 9 may replace it.
        mobile = UserUtil.getMobile();
        if (NullUtil.isNotNull(mobile)) {//如果用户手机号不为空
            mpd_phone_number.setText(StringUtil.hidPhone(mobile));
            mpd_phone_number.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        } else {
            mpd_phone_number.setText(R.string.unbind);
            mpd_phone_number.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        }
    }
}
