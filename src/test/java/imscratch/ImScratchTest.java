package imscratch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ny.android.customer.R;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.UserUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImScratchTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String texts(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test
    public void chat() {
        UserEntity me = new UserEntity();
        me.userId = "1";
        me.nickname = "我自己";
        UserUtil.saveUser(me);
        ImHelper.getInstance().login("1");
        idle();
        ImHelper.getInstance().updateNickName("我自己");
        ImHelper.getInstance().saveUserInfo("42", null, "小王");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EaseChatActivity.class).putExtra("userId", "42");
        ActivityController<EaseChatActivity> c = Robolectric.buildActivity(EaseChatActivity.class, intent).setup();
        EaseChatActivity a = c.get();
        idle();
        EditText input = a.findViewById(R.id.et_sendmessage);
        input.setText("你好，约球吗");
        a.findViewById(R.id.btn_send).performClick();
        idle();
        System.out.println("AFTER SEND: " + texts(a));

        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("42");
        in.addBody(new EMTextMessageBody("好的，晚上见"));
        EMClient.getInstance().chatManager().receiveMessage(in);
        idle();
        System.out.println("AFTER RECEIVE: " + texts(a));

        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("DISCONNECT -> " + (next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("hint")));
        c.pause().stop().destroy();
        idle();

        EMMessage in2 = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in2.setFrom("42");
        in2.addBody(new EMTextMessageBody("在吗"));
        EMClient.getInstance().chatManager().receiveMessage(in2);
        idle();
        System.out.println("UNREAD SUM: " + MessageTypeDbUtil.getInstance().getAllMsgSumCount());

        EMConversation conv = EMClient.getInstance().chatManager().getAllConversations().get("42");
        String sentId = conv.getAllMessages().get(0).getMsgId();
        Intent fwd = new Intent(RuntimeEnvironment.getApplication(), EaseChatActivity.class).putExtra("userId", "43").putExtra("forward_msg_id", sentId);
        EaseChatActivity b = Robolectric.buildActivity(EaseChatActivity.class, fwd).setup().get();
        idle();
        System.out.println("FORWARD: " + texts(b));
        ImHelper.getInstance().saveSystemMessage("系统通知一");
        System.out.println("CONVS: " + EMClient.getInstance().chatManager().getAllConversations().keySet());
    }
}
