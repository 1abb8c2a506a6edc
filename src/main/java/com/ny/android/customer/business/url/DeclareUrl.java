/*
 * Holds the web page addresses the app opens or shares, built by putting AppConfig.IP_M or
 * AppConfig.IP_STATIC in front of a path. The static block comes first in the class, so it runs
 * before every field initializer below, and each IP_M-based field here sees the host it chose.
 * Fields ending in "=" expect the caller to append an id or token.
 */
package com.ny.android.customer.business.url;

import com.zalneto.android.core.base.config.AppConfig;

public class DeclareUrl {

    static { //配置域名
        AppConfig.IP_M = AppConfig.NetworkEnvironment == 2 ? AppConfig.IP_M : "http://192.168.0.211:8081/";
    }

    // 球房详情
    public static final String CLUB_PRICE = AppConfig.IP_M + "customer/clubPrice.html?clubId=";

    //关于K8
    public static String DECLARE_ABOUR_K8 = AppConfig.IP_M + "customer/h5Template.html?type=DB&id=sys_about_us";

    //注册协议声明
    public static String DECLARE_REGIST_SERVICE = AppConfig.IP_M + "customer/h5Template.html?type=DB&id=sys_service_contract";

    //段位等级解释说明
    public static final String DECLARE_GROWTH_LEVEL = AppConfig.IP_M + "customer/h5Template.html?type=DB&id=user_billiard_skill_level_intro";

    // k金说明、等级说明
    public static String Introduction_To_The_Rating_Challenge_Rules = AppConfig.IP_M + "customer/h5Template.html?type=DB&id=k8_gold_introduce";

    // 积分规则
    public static String Participate_Rating_Challenge = AppConfig.IP_M + "customer/integralRule.html?";

    //个人主页获奖情况视频
    public static String DECLARE_My_Video = AppConfig.IP_M + "customer/video/myK8Goal/userK8Video.html?isShare=0&vId=";

    //我的证书
    public static String DECLARE_My_Certificate = AppConfig.IP_M + "customer/activity/ratingCertificate/certificate.html?token=";

    //获取评级分享微信预览
    public static String getThe_Ratings_Are_Shared_WeChat_Comment = AppConfig.IP_M + "customer/matchRatingGradeShare.html?gameId=";

    //微信小程序短路径分享页面
    public static String WX_SHARE_SMALLPROGREM = "pages/match/index/index?letterId=";

    //风云榜比赛
    public static String DECLARE_Bounty_Missions = AppConfig.IP_M + "customer/h5Template.html?type=DB&id=bounty_mission";

    //上传订单以上球房到监控台
    public static final String UPLOAD_CLUB_INFO = AppConfig.IP_STATIC +"customer/HB/UserApp/referClub.html?userId=";

    //K金夺宝规则
    public static String DECLARE_KGold_TREASURE_RULE = AppConfig.IP_STATIC + "HB/UserApp/goldCoinRule.html";

}
