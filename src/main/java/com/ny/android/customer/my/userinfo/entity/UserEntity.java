/*
 * Holds a user's account and profile data. Extending DBFlow's BaseModel ties it to the
 * UserEntity_Table adapter, which persists only the seventeen string fields marked @Expose. The
 * remaining fields, such as the counts, flags and recentlyClubs, stay in memory only.
 */
package com.ny.android.customer.my.userinfo.entity;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

/**
 * 保存到数据库的用户信息 *
 */
public class UserEntity extends BaseModel {

    @Expose
    public String userId;      // 用户id
    @Expose
    public String token;       // 用户TOKEN
    @Expose
    public String mobile;      // 用户手机号码
    @Expose
    public String nickname;    // 用户昵称
    @Expose
    public String avatar;      // 用户头像
    @Expose
    public String gender;      // 用户性别
    @Expose
    public String qqOpenId;    // QQ OPEN ID
    @Expose
    public String wechatCode;  // wechatcode
    @Expose
    public String sinaOpenId;  // 微博OPEN ID
    @Expose
    public String alipayOpenId;// alipayOpenId
    @Expose
    public String provinceDesc;// 省份描述
    @Expose
    public String provinceId;  // 省份ID
    @Expose
    public String cityDesc;    // 市描述
    @Expose
    public String cityId;    // 市id
    @Expose
    public String countyDesc;  // 区描述
    @Expose
    public String countyId;  // 区Id
    @Expose
    public String address;  // 详细地址

    public String billiardSkillLevelDesc;   // 斯诺克水平
    public int billiardAge; // 斯诺克台龄
    public String constellation;// 星座
    public String favoriteBilliardStar; //最爱球星
    public int isVip; // 是否会员
    public String birthday; //生日
    public String profession;
    public int relation;
    public boolean bindQQAccount;
    public boolean bindWechatAccount;
    public boolean bindSinaAccount;
    public boolean bindAlipayAccount;
    public String favoriteBilliardTypeDesc;
    public String hobbyDesc;
    public ArrayList<RecentlyClub> recentlyClubs;

}
