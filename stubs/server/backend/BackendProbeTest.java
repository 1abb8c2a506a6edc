package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.SharedPreferenceUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackendProbeTest {
    static BackendServer s;

    @BeforeClass
    public static void server() {
        s = BackendServer.shared();
    }

    static String post(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        c.getOutputStream().write(body.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void main() throws Exception {
        post("user/login/sms", "application/x-www-form-urlencoded", "mobile=13800000001");
        String r = post("user/login", "application/json", "{\"channel\":\"MOBILE\",\"mobile\":\"13800000001\",\"code\":\"" + s.smsCode("13800000001") + "\"}");
        JsonObject v = new Gson().fromJson(r, JsonObject.class).getAsJsonObject("value");
        SharedPreferenceUtil.set(RuntimeEnvironment.getApplication(), "token", v.get("token").getAsString());
        UserUtil.saveUser(new Gson().fromJson(v, UserEntity.class));
        String p = "com.ny.android.customer.";
        String[][] screens = {{p + "SNKMainActivity"}, {p + "my.account.activity.MyWalletActivity"}, {p + "my.order.activity.MyIndentListActivity"},
                {p + "my.order.activity.IndentDetailActivity", "orderNo", "SN20261210003"}, {p + "my.account.activity.MyCouponActivity"},
                {p + "fight.activity.FriendWarListActivity"}, {p + "fight.activity.MyDuelActivity"}, {p + "fight.activity.MyEnemyActivity"},
                {p + "fight.activity.MyBonusActivity"}, {p + "fight.activity.GroupLotteryActivity"}, {p + "fight.activity.MatchRatingDetailActivity", "relevanceId", "g1"},
                {p + "fight.activity.MatchRatingCompletedActivity", "billId", "b1", "playingMethod", "Happy"}, {p + "message.activity.PkRecordActivity", "rivalUserId", "10002"},
                {p + "my.social.activity.HomeCharacterDataActivity", "userId", "10002"}, {p + "my.social.activity.AttentionsOrFansActivity", "attentionsOrFans", "false"},
                {p + "my.message.activity.MyMessageSystemActivity"}, {p + "my.message.activity.MyMessageTrendsActivity"},
                {p + "my.receivingaddress.activity.MyAddressActivity"}, {p + "my.personal.activity.MyPersonalDataActivity"},
                {p + "my.personal.activity.MyDetailDataActivity"}, {p + "find.club.activity.ClubDetailsActivity", "clubId", "1"},
                {p + "find.club.activity.ClubDetailNoReserveActivity", "clubId", "2"}, {p + "my.account.activity.PurchaseCardDetailsActivity", "favourableType", "Vip"},
                {p + "my.social.activity.RecommendUserActivity"}, {p + "my.social.activity.MyVideoActivity"}};
        for (String[] sc : screens) {
            try {
                Intent in = new Intent(RuntimeEnvironment.getApplication(), Class.forName(sc[0]));
                for (int i = 1; i < sc.length; i += 2) {
                    if (sc[i + 1].equals("false")) in.putExtra(sc[i], false);
                    else in.putExtra(sc[i], sc[i + 1]);
                }
                Activity a = Robolectric.buildActivity(Class.forName(sc[0]).asSubclass(Activity.class), in).setup().get();
                for (int i = 0; i < 6; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    Thread.sleep(250);
                }
                shadowOf(Looper.getMainLooper()).idle();
                StringBuilder sb = new StringBuilder();
                collect(a.getWindow().getDecorView(), sb);
                System.out.println("== " + sc[0].replace(p, "") + sb);
            } catch (Throwable t) {
                System.out.println("!! " + sc[0] + " " + t);
            }
        }
    }

    static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" [").append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
