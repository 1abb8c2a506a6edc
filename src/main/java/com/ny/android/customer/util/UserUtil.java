/*
 * Keeps the signed-in user as a UserEntity row in the DBFlow database plus a static in-memory
 * copy, and offers login checks, field getters and logout around them. saveUser fills the copy and
 * writes the row. getUser and the field getters read the copy first and fall back to the database,
 * so a user saved in an earlier process still counts as logged in. isLogin(Context) and
 * isBindPhone have side effects: when the check fails they show a toast or dialog and may open the
 * login or phone-binding screen. logout clears the copy, every row and related stored state.
 */
package com.ny.android.customer.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zalneto.android.core.util.FileUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.List;

public class UserUtil {

    /**
     * In-memory copy of the logged-in user. It is set only by saveUser and cleared by logout, so
     * after a restart it stays null until saveUser runs again.
     */
    private static UserEntity user;

    /**
     * 保存用户信息
     *
     * @param user
     */
    public static void saveUser(UserEntity user) {
        // Builds the display address before saving. The listed province IDs join province and
        // county and skip the city. Any other province adds the city and the county only when
        // their IDs are present; for example, a province with no city but a county gives
        // "province-county".
        if (NullUtil.isNotNull(user.provinceId)) {
            switch (user.provinceId) {
                case "A1":
                case "A2":
                case "A865":
                case "A866":
                case "A22":
                case "A23":
                case "A2476":
                case "A2477":
                    user.address = user.provinceDesc + "-" + user.countyDesc;
                    break;
                default:
                    user.address = user.provinceDesc;
                    if (NullUtil.isNotNull(user.cityId)) {
                        user.address = user.address + "-" + user.cityDesc;
                    }
                    if (NullUtil.isNotNull(user.countyId)) {
                        user.address = user.address + "-" + user.countyDesc;
                    }
                    break;
            }
        }

        UserUtil.user = user;
        // Chooses update or insert depending on whether any user row already exists in the table.
        UserEntity tempUser = getUserFromDb();
        if (tempUser != null) {
            user.update();
        } else {
            user.save();
        }

    }

    public static String jointAddress(String provinceText, String cityText, String countyText) {
        String address;
        // Same rule as saveUser, but keyed by province name: the four listed cities join province
        // and county only, so ("北京市", "X", "Y") gives "北京市-Y". Other provinces add city and county
        // when they are present. provinceText must not be null, since a switch on a null String
        // throws.
        switch (provinceText) {
            case "北京市":
            case "天津市":
            case "上海市":
            case "重庆市":
                address = provinceText + "-" + countyText;
                break;
            default:
                address = provinceText;
                if (NullUtil.isNotNull(cityText)) {
                    address = address + "-" + cityText;
                }
                if (NullUtil.isNotNull(countyText)) {
                    address = address + "-" + countyText;
                }
                break;
        }
        return address;
    }

    /**
     * 获取数据库中保存的用户数据
     *
     * @return 返回保存的用户。 没有保存过用户, 返回null
     */
    private static UserEntity getUserFromDb() {
        // querySingle returns the first row, or null when the table is empty.
        return new Select().from(UserEntity.class).querySingle();
    }

    /**
     * 清除用户数据
     */
    private static void clearUserFromDb() {
        // Deletes every stored user row, not just the current user's.
        List<UserEntity> userEntities = new Select().from(UserEntity.class).queryList();
        if (NullUtil.isNotNull(userEntities)) {
            for (UserEntity userEntity : userEntities) {
                userEntity.delete();
            }
        }
    }

    /**
     * 获取用户信息
     */
    public static UserEntity getUser() {
        // The database result is not stored in user, so until saveUser runs, every call queries
        // the database again.
        return user != null ? user : getUserFromDb();
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        } else {
            // On failure the user is prompted, the login screen is opened and false is returned at
            // once, so the caller should stop its action.
            SToast.showShort(context, context.getString(R.string.base_please_login));
            ActivityUtil.startActivity(context, LoginActivity.class);
            return false;
        }
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLogin() {
        return getUser() != null;
    }

    /**
     * 判断用户是否绑定手机
     */
    public static boolean isBindPhone(final Context context) {
        if (isLogin()) {
            // A logged-in user with a mobile number returns true. Without a number, a dialog is
            // shown whose positive button opens the binding screen. When nobody is logged in, the
            // login prompt is shown. Both failures return false right away, before the user
            // responds.
            UserEntity userEntity = getUser();
            String phone = userEntity.mobile;
            if (NullUtil.isNotNull(phone)) {
                return true;
            } else {
                DialogUtil.instanceMaterialDialog(context, true, context.getString(R.string.please_binding_mobile),
                        (dialog, which) -> {
                            if (which == DialogAction.POSITIVE) {
                                ActivityUtil.startActivity(context, BindingMobileActivity.class);
                            }
                        });
                return false;
            }
        } else {
            SToast.showShort(context, context.getString(R.string.base_please_login));
            ActivityUtil.startActivity(context, LoginActivity.class, new Bundle());
            return false;
        }
    }

    /**
     * 得到UserId
     */
    public static String getUserId() {
        // Returns "" when nobody is logged in, otherwise the userId as text.
        if (user != null) {
            return String.valueOf(user.userId);
        } else {
            UserEntity loginUserEntity = getUser();
            return loginUserEntity == null ? "" : String.valueOf(loginUserEntity.userId);
        }
    }

    /**
     * 得到UserHead
     */
    public static String getUserHead() {
        // Like getUserId, these getters return "" when there is no user, but the field itself may
        // still be null when a user exists.
        if (user != null) {
            return user.avatar;
        } else {
            UserEntity loginUserEntity = getUser();
            return loginUserEntity == null ? "" : loginUserEntity.avatar;
        }
    }

    /**
     * 得到UserNickName
     */
    public static String getNickName() {
        if (user != null) {
            return user.nickname;
        } else {
            UserEntity userEntity = getUser();
            return userEntity == null ? "" : userEntity.nickname;
        }
    }

    /**
     * 得到UserSex
     */
    public static String getGender() {
        if (user != null) {
            return user.gender;
        } else {
            UserEntity userEntity = getUser();
            return userEntity == null ? "" : userEntity.gender;
        }
    }

    /**
     * 得到UserMobile
     */
    public static String getMobile() {
        if (user != null) {
            return user.mobile;
        } else {
            UserEntity userEntity = getUser();
            return userEntity == null ? "" : userEntity.mobile;
        }
    }


    public static void logout(Context context) {
        // Removes the user's own row, then drops the memory copy and deletes any remaining rows,
        // so a later getUser cannot reload the user from the database. Stored user preferences,
        // the token and the login flag are cleared next.
        if (NullUtil.isNotNull(getUser())) {
            getUser().delete();
        }
        user = null;
        clearUserFromDb();
        SharedPreferenceUtil.clearUserInfo(context);
        SharedPreferenceUtil.set(context, "token", null);
        SharedPreferenceUtil.set(context, "Login", null);
        // 重置消息数量
        MessageTypeDbUtil.getInstance().delete();
        // 退出环信
        ImHelper.getInstance().imLogout();

        // Cancels every notification the app has posted, so none from the logged-out account
        // remain.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /**
     * 上传图片前生成本地的路径
     *
     * @return 路径
     */
    public static String getTempAvatarPath() {
        // The userId and the current time in milliseconds make the file name differ per user and
        // per call; with no user, the id part is empty. The file is created before the path is
        // returned.
        String path = FileUtil.IMG_PATH_HEADER + "header_image" + UserUtil.getUserId() + System.currentTimeMillis() +
                ".jpg";
        FileUtil.createNewFile(path);
        return path;
    }
}
