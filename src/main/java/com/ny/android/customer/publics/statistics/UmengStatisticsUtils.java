/*
 * Maps screen class names to statistics tag strings. getData builds a fresh HashMap of fixed
 * name-to-tag pairs on every call, and getActivityTag looks a name up in it, so each lookup
 * rebuilds the whole table. The single instance is created on the first getInstance call and kept
 * in a static field.
 */
package com.ny.android.customer.publics.statistics;

import java.util.HashMap;
import java.util.Map;

public class UmengStatisticsUtils {

	private static UmengStatisticsUtils instance;

	/**
	 * The first call creates the instance, and later calls return the same object.
	 */
	public static UmengStatisticsUtils getInstance() {
		if (instance == null) {
			instance = new UmengStatisticsUtils();
		}
		return instance;
	}

	/**
	 * 获取统计界面数据
	 */
	public Map<String, String> getData() {

		// Keys are simple class names written as plain strings, so a renamed class loses its tag.
		// Several keys share a tag: PublicNative_JsActivity, VideoSharing_JsActivity,
		// ScoringRules_JsActivity and PublicWebviewActivity all map to "1002", and MessageFragment
		// and LoginMessageFragment both map to "12".
		Map<String, String> objectMap = new HashMap<>();
		// 一级页面
		objectMap.put("FindFragment", "10");
		objectMap.put("FightFragment", "13");
		objectMap.put("MessageFragment", "12");
		objectMap.put("LoginMessageFragment", "12");
		objectMap.put("MyFragment", "11");
		// 二级页面
		objectMap.put("QrCodeScanActivity", "1001");
		objectMap.put("PublicNative_JsActivity", "1002");
		objectMap.put("VideoSharing_JsActivity", "1002");
		objectMap.put("ScoringRules_JsActivity", "1002");
		objectMap.put("PublicWebviewActivity", "1002");
		objectMap.put("CommodityCardListActivity", "1003");
		objectMap.put("ExclusiveCardListActivity", "100301");
		objectMap.put("ClubAllListActivity", "1005");
		objectMap.put("SportsPavilionActivity", "1005");
		objectMap.put("PurchaseCardDetailsActivity", "100302");
		objectMap.put("OrderConfirmationActivity", "100303");
		objectMap.put("PlayerRankingsActivity", "1004");
		objectMap.put("ClubDetailsActivity", "100501");
		objectMap.put("ClubMapActivity", "10050101");
		objectMap.put("HomeCharacterDataActivity", "1101");
		objectMap.put("MyPersonalDataActivity", "110101");
		objectMap.put("MyDetailDataActivity", "11010101");
		objectMap.put("ModifyBilliardStarActivity", "11010102");
		objectMap.put("ModifyProfessionActivity", "11010103");
		objectMap.put("ModifyHobbyActivity", "11010104");
		objectMap.put("MyVideoActivity", "1103");
		objectMap.put("MyIndentListActivity", "1104");
		objectMap.put("IndentDetailActivity", "110401");
		objectMap.put("OrderPaymentActivity", "110402");
		objectMap.put("MyWalletActivity", "1105");
		objectMap.put("MyExclusiveCardsActivity", "110501");
		objectMap.put("ModifyNicknameActivity", "11010105");
		objectMap.put("MyCouponActivity", "1106");
		objectMap.put("CouponsListActivity", "1106");
		objectMap.put("MyOfficeServeActivity", "1107");
		objectMap.put("MySetingActivity", "1108");
		objectMap.put("MyMessageSystemActivity", "1201");
		objectMap.put("MyMessageTrendsActivity", "1202");
		objectMap.put("MyMessageSystemDetailActivity", "120101");
		objectMap.put("MyDuelActivity", "1301");
		objectMap.put("GroupLotteryActivity", "1302");
		objectMap.put("MyEnemyActivity", "1303");
		objectMap.put("PkRecordActivity", "130301");
		objectMap.put("MyBonusActivity", "1304");
		objectMap.put("GetBonusActivity", "130401");
		objectMap.put("SelectEscrowAccountActivity", "130402");
		objectMap.put("BindingIdentityActivity", "13040201");
		objectMap.put("WithdrawalSuccessActivity", "130403");
		objectMap.put("FriendWarListActivity", "1305");
		objectMap.put("InvitingActivity", "130501");
		objectMap.put("OtherFoundingActivity", "1306");
		objectMap.put("BillingActivity", "130601");
		objectMap.put("FoundingActivity", "1307");
		objectMap.put("RatingOpenTableActivity", "130701");
		objectMap.put("OtherRatingOpenTableActivity", "130702");
		objectMap.put("MatchRatingDetailActivity", "130703");
		objectMap.put("MatchRatingCompletedActivity", "130704");
		// A repeated key here would replace the earlier entry, since HashMap.put keeps only the
		// last value for each key.
		objectMap.put("LoginActivity", "1401");
		objectMap.put("BindingMobileActivity", "1402");
		objectMap.put("CompleteInfoActivity", "1403");
		return objectMap;
	}

	/**
	 * 获取页面对应的标签
	 */
	public String getActivityTag(String name) {
		// A name missing from the table, or null, returns null. HashMap accepts a null key, so
		// null input does not throw.
		Map<String, String> objectMap = getData();

		if (objectMap.containsKey(name)) {
			return objectMap.get(name);
		}
		return null;
	}

}
