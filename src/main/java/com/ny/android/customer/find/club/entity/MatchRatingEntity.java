/*
 * Flat record of one match or challenge: two sides' profiles and results, schedule and countdown
 * state, club location, money, grouping, scan, video and rule settings. Fields ending in 1 and 2
 * form parallel pairs for the two sides. Its only behaviour is Parcelable support. writeToParcel
 * writes each field once in a fixed sequence, and the protected constructor, reached through
 * CREATOR, reads the fields back in that sequence. The nested MatchUserEntity and MatchRuleEntity
 * values are handled by their own classes. The sequence differs from the declarations in several
 * places, so a new field must go at the same position in both methods.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.fight.entity.MatchUserEntity;

import java.util.ArrayList;

/**
 * Description:约球对象
 */

public class MatchRatingEntity implements Parcelable {

    /**
     * "totalScore1":"0",
     * "totalScore2":"0",
     */
    public String totalScore1;
    /**
     * Both totals are Strings, unlike the double score1 and score2 below, so they must be parsed
     * before any arithmetic.
     */
    public String totalScore2;

    /**
     * "firstGameId":"48",
     * "relationGameIds":[],
     * "tableId":"7",
     * "winUserId":"",
     * "loseUserId":"",
     * "winBilliardsCount":0,
     * "score1":0,
     * "score2":0,
     * "winCount1":0,
     * "winCount2":0,
     */
    public String firstGameId;
    /**
     * Written with writeStringList and read with createStringArrayList; a null list comes back
     * null and an empty list comes back empty.
     */
    public ArrayList<String> relationGameIds;
    public String tableId;
    public String winUserId;
    public String loseUserId;
    public int winBilliardsCount;
    /**
     * score1 and score2 are doubles while winCount1 and winCount2 are ints, so scores may be
     * fractional but win counts are whole numbers.
     */
    public double score1;
    public double score2;
    public int winCount1;
    public int winCount2;

    /**
     * From here on most attributes come as pairs, the 1 field for one side and the 2 field for the
     * other; writeToParcel keeps every pair adjacent.
     */
    public String clubId;
    public String userId1;
    public String userId2;
    public String name1;
    public String name2;
    public String gender1;//性别
    public String gender2;
    /**
     * isVip1 and isVip2 are ints, not booleans; nothing in this class interprets their values.
     */
    public int isVip1;
    public int isVip2;
    public String billiardSkillLevelDesc1;//队长的等级
    public String billiardSkillLevelDesc2;
    public String avatar1;//队长头像
    public String avatar2;
    public double winPercent1;//队长胜率
    public double winPercent2;
    /**
     * "beginTime":"2018-06-12 12:00",
     * "endTime":"2018-06-12 14:50",
     * "status":0,
     * "matchId":"c2094a906aa65848d4",
     * "gameId":"53",
     * "groupId":"0",
     * "matchName":"测试（多阵对战）",
     * "gameRecordId":"5806",
     * "isVirtual":0,
     */
    public String beginTime;
    /**
     * beginTime and endTime are plain text in the format shown above; nothing here parses them, so
     * any ordering or duration check needs parsing elsewhere.
     */
    public String endTime;
    public int status;
    public String matchId;
    public String gameId;
    public String groupId;
    /**
     * userIdList is a single String, not a collection, and is parcelled with writeString.
     */
    public String userIdList;
    public String matchName;
    public String gameRecordId;
    public int isVirtual;//是否虚拟对战，0-否，1-是
    /**
     * "tempId":5708,//临时分组id
     * "tempEndTime":"2018-06-12 09:06:31",//倒计时截止时间
     * "tempBeginTime":"2018-05-31 14:02:31",//倒计时开始时间
     * "appointTime":"2018-05-31 14:02:31",//倒计时截止时间
     * "tempStatus":0,//倒计时阶段（0检录，1等待入场，2比赛中，3等待结果）
     */
    public String tempId;
    public String tempEndTime;
    public String tempBeginTime;
    public String appointTime;
    /**
     * Nothing in this class validates tempStatus; any int written is read back unchanged.
     */
    public int tempStatus;
    /**
     * content : 服务端检录完成，请开始比赛.
     * clubName : 测试用会所名称（修改成无限制）
     * clubAddress : 测试用会所详细地址（修改成无限制）
     * clubProvinceCity : 省-市 计表价
     * clubProvince : 广东省
     * clubCountry : 市辖区
     * lng : 10.10
     * lat : -10.10
     * telephone : 会所电话
     */
    public String content;
    public String clubName;
    public String clubAddress;
    public String clubProvinceCity;
    public String clubProvince;
    public String clubCountry;
    /**
     * lng is written before lat, matching these declarations, and the constructor reads them the
     * same way. Swapping one side would silently exchange the coordinates, because both are
     * doubles.
     */
    public double lng;
    public double lat;
    public String telephone;

    /**
     * relationId : 4457
     * amount : 0
     * clubIncome : 0
     * score : 1
     * bonus : 5
     * challengeTypeDesc : 队长（01号~15号，队员16号~30号），按杆顺序：队长一号，次号队员，队长三号，次号队员....
     * blockStatus : 1
     * countdown : 30
     */
    public String relationId;
    /**
     * amount, clubIncome and score are doubles, so money totals summed from them can show binary
     * rounding rather than exact cents.
     */
    public double amount;
    public double clubIncome;
    public double score;
    /**
     * Declared after score but parcelled before it; the constructor mirrors that order, so follow
     * the two methods, not the declarations.
     */
    public int matchType;//是不是裁判配置（0否1是）
    public int bonus;
    /**
     * operatorId is declared before challengeTypeDesc but written and read after it.
     */
    public String operatorId;
    public String challengeTypeDesc;
    /**
     * blockStatus and countdown are declared here but parcelled later, right after
     * groupMemberCount.
     */
    public int blockStatus;
    public int countdown;

    /**
     * "allGroupCount":1,
     * "virtualGroupCount":1,
     * "groupMemberCount":3,
     * "groupName":"A组",
     * "confirmUserId1":0,
     * "confirmUserId2":0
     */
    public int allGroupCount;
    public int virtualGroupCount;
    public int groupMemberCount;
    public String groupName;
    /**
     * The confirm ids are ints while userId1 and userId2 are Strings, so comparing one with the
     * other needs a conversion.
     */
    public int confirmUserId1;
    public int confirmUserId2;

    /**
     * scanId : 8
     * qrcode : icon_yue_id_code
     * letterId : 25
     * allGroupFull : 0
     */
    public String scanId;
    public String qrcode;
    public String userId;
    public String letterId;
    public int allGroupFull;

    /**
     * round:2,//轮次(淘汰制择前几名出线)
     * prevGameId:"100",//上一级比赛ID
     * videoUrl //直播url
     * videoName //直播url
     * loopPlayType:0,//轮播类型
     * ruleDesc:"规则描述",//规则描述
     * ruleType:10//规则类型
     */
    public int round;
    public String prevGameId;
    public String videoUrl;
    public String videoName;
    public int loopPlayType;
    public String ruleDesc;
    /**
     * loopPlayType and ruleType are int codes; this class holds no mapping for them.
     */
    public int ruleType;

    /**
     * Nested Parcelable written with writeParcelable, so its class name travels in the Parcel and
     * a null matchUser reads back as null.
     */
    public MatchUserEntity matchUser;
    /**
     * tableName : 测试球桌20
     * videoType : 2
     */

    public String tableName;
    public int videoType;
    /**
     * tempGroupDelete : 0
     * letterDelete : 0
     */

    public int tempGroupDelete;
    public int letterDelete;
    /**
     * billiardAge1 : 22
     * billiardAge2 : 11
     * billiardTypeName1 : 粤
     * billiardTypeName2 : 粤
     * loseCount1 : 5
     * loseCount2 : 6
     * tieCount1 : 0
     * tieCount2 : 0
     */

    public int billiardAge1;
    /**
     * The billiardAge, billiardTypeName, loseCount and tieCount pairs are written and read pair by
     * pair in declaration order, just before rule.
     */
    public int billiardAge2;
    public String billiardTypeName1;
    public String billiardTypeName2;
    public int loseCount1;
    public int loseCount2;
    public int tieCount1;
    public int tieCount2;
    /**
     * "rule":"非胜负「1」(临时状态-进行中)",
     * "timeLimit":60,
     * "matchRules": [
     * {
     * "type": 3,
     * "times": 0,
     * "title": "赛程"
     * }, {
     * "type": 5,
     * "times": 0,
     * "title": "半数"
     * }]
     */
    public String rule;
    public int timeLimit;
    public String description;
    /**
     * Written with writeTypedList, which stores no element class names, so the reader must name
     * MatchRuleEntity.CREATOR.
     */
    public ArrayList<MatchRuleEntity> matchRules;
    /**
     * chargingDesc is the last value in the Parcel; a field appended after it in both methods
     * leaves every earlier position unchanged.
     */
    public String chargingDesc;//计费描述

    public MatchRatingEntity() {
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalScore1);
        dest.writeString(this.totalScore2);
        dest.writeString(this.firstGameId);
        dest.writeStringList(this.relationGameIds);
        dest.writeString(this.clubId);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeString(this.gender1);
        dest.writeString(this.gender2);
        dest.writeInt(this.isVip1);
        dest.writeInt(this.isVip2);
        dest.writeString(this.billiardSkillLevelDesc1);
        dest.writeString(this.billiardSkillLevelDesc2);
        dest.writeString(this.avatar1);
        dest.writeString(this.avatar2);
        dest.writeDouble(this.winPercent1);
        dest.writeDouble(this.winPercent2);
        // tableId through winCount2 are written here, after the profile pairs, although they are
        // declared before clubId.
        dest.writeString(this.tableId);
        dest.writeString(this.winUserId);
        dest.writeString(this.loseUserId);
        dest.writeInt(this.winBilliardsCount);
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeInt(this.winCount1);
        dest.writeInt(this.winCount2);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.status);
        dest.writeString(this.matchId);
        dest.writeString(this.gameId);
        dest.writeString(this.groupId);
        dest.writeString(this.userIdList);
        dest.writeString(this.matchName);
        dest.writeString(this.gameRecordId);
        dest.writeInt(this.isVirtual);
        dest.writeString(this.tempId);
        dest.writeString(this.tempEndTime);
        dest.writeString(this.tempBeginTime);
        dest.writeString(this.appointTime);
        dest.writeInt(this.tempStatus);
        dest.writeString(this.content);
        dest.writeString(this.clubName);
        dest.writeString(this.clubAddress);
        dest.writeString(this.clubProvinceCity);
        dest.writeString(this.clubProvince);
        dest.writeString(this.clubCountry);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        dest.writeString(this.telephone);
        dest.writeString(this.relationId);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.clubIncome);
        dest.writeInt(this.matchType);
        dest.writeDouble(this.score);
        dest.writeInt(this.bonus);
        dest.writeString(this.challengeTypeDesc);
        dest.writeString(this.operatorId);
        dest.writeInt(this.allGroupCount);
        dest.writeInt(this.virtualGroupCount);
        dest.writeInt(this.groupMemberCount);
        dest.writeInt(this.blockStatus);
        dest.writeInt(this.countdown);
        dest.writeString(this.groupName);
        dest.writeInt(this.confirmUserId1);
        dest.writeInt(this.confirmUserId2);
        dest.writeString(this.scanId);
        dest.writeString(this.qrcode);
        dest.writeString(this.userId);
        dest.writeString(this.letterId);
        dest.writeInt(this.allGroupFull);
        dest.writeInt(this.round);
        dest.writeString(this.prevGameId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoName);
        dest.writeInt(this.loopPlayType);
        dest.writeString(this.ruleDesc);
        dest.writeInt(this.ruleType);
        dest.writeParcelable(this.matchUser, flags);
        dest.writeString(this.tableName);
        dest.writeInt(this.videoType);
        dest.writeInt(this.tempGroupDelete);
        dest.writeInt(this.letterDelete);
        dest.writeInt(this.billiardAge1);
        dest.writeInt(this.billiardAge2);
        dest.writeString(this.billiardTypeName1);
        dest.writeString(this.billiardTypeName2);
        dest.writeInt(this.loseCount1);
        dest.writeInt(this.loseCount2);
        dest.writeInt(this.tieCount1);
        dest.writeInt(this.tieCount2);
        dest.writeString(this.rule);
        dest.writeInt(this.timeLimit);
        dest.writeString(this.description);
        // A null matchRules list is written as a marker and read back as null, not as an empty
        // list.
        dest.writeTypedList(this.matchRules);
        dest.writeString(this.chargingDesc);
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them. A Parcel carries no field
     * names, so a single read out of step assigns the wrong values to every later field.
     */
    protected MatchRatingEntity(Parcel in) {
        this.totalScore1 = in.readString();
        this.totalScore2 = in.readString();
        this.firstGameId = in.readString();
        // Pairs with writeStringList above and returns null when a null list was written.
        this.relationGameIds = in.createStringArrayList();
        this.clubId = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.gender1 = in.readString();
        this.gender2 = in.readString();
        this.isVip1 = in.readInt();
        this.isVip2 = in.readInt();
        this.billiardSkillLevelDesc1 = in.readString();
        this.billiardSkillLevelDesc2 = in.readString();
        this.avatar1 = in.readString();
        this.avatar2 = in.readString();
        this.winPercent1 = in.readDouble();
        this.winPercent2 = in.readDouble();
        this.tableId = in.readString();
        this.winUserId = in.readString();
        this.loseUserId = in.readString();
        this.winBilliardsCount = in.readInt();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.winCount1 = in.readInt();
        this.winCount2 = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.status = in.readInt();
        this.matchId = in.readString();
        this.gameId = in.readString();
        this.groupId = in.readString();
        this.userIdList = in.readString();
        this.matchName = in.readString();
        this.gameRecordId = in.readString();
        this.isVirtual = in.readInt();
        this.tempId = in.readString();
        this.tempEndTime = in.readString();
        this.tempBeginTime = in.readString();
        this.appointTime = in.readString();
        this.tempStatus = in.readInt();
        this.content = in.readString();
        this.clubName = in.readString();
        this.clubAddress = in.readString();
        this.clubProvinceCity = in.readString();
        this.clubProvince = in.readString();
        this.clubCountry = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        this.telephone = in.readString();
        this.relationId = in.readString();
        this.amount = in.readDouble();
        this.clubIncome = in.readDouble();
        this.matchType = in.readInt();
        this.score = in.readDouble();
        this.bonus = in.readInt();
        this.challengeTypeDesc = in.readString();
        this.operatorId = in.readString();
        this.allGroupCount = in.readInt();
        this.virtualGroupCount = in.readInt();
        this.groupMemberCount = in.readInt();
        this.blockStatus = in.readInt();
        this.countdown = in.readInt();
        this.groupName = in.readString();
        this.confirmUserId1 = in.readInt();
        this.confirmUserId2 = in.readInt();
        this.scanId = in.readString();
        this.qrcode = in.readString();
        this.userId = in.readString();
        this.letterId = in.readString();
        this.allGroupFull = in.readInt();
        this.round = in.readInt();
        this.prevGameId = in.readString();
        this.videoUrl = in.readString();
        this.videoName = in.readString();
        this.loopPlayType = in.readInt();
        this.ruleDesc = in.readString();
        this.ruleType = in.readInt();
        // The class loader lets readParcelable find MatchUserEntity from the class name that
        // writeParcelable stored.
        this.matchUser = in.readParcelable(MatchUserEntity.class.getClassLoader());
        this.tableName = in.readString();
        this.videoType = in.readInt();
        this.tempGroupDelete = in.readInt();
        this.letterDelete = in.readInt();
        this.billiardAge1 = in.readInt();
        this.billiardAge2 = in.readInt();
        this.billiardTypeName1 = in.readString();
        this.billiardTypeName2 = in.readString();
        this.loseCount1 = in.readInt();
        this.loseCount2 = in.readInt();
        this.tieCount1 = in.readInt();
        this.tieCount2 = in.readInt();
        this.rule = in.readString();
        this.timeLimit = in.readInt();
        this.description = in.readString();
        // The element CREATOR must be named here because writeTypedList stored no class names.
        this.matchRules = in.createTypedArrayList(MatchRuleEntity.CREATOR);
        this.chargingDesc = in.readString();
    }

    /**
     * Used by Parcel and Bundle reads to rebuild this type; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<MatchRatingEntity> CREATOR = new Creator<MatchRatingEntity>() {
        @Override
        public MatchRatingEntity createFromParcel(Parcel source) {
            return new MatchRatingEntity(source);
        }

        @Override
        public MatchRatingEntity[] newArray(int size) {
            return new MatchRatingEntity[size];
        }
    };
}
