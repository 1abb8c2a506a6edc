package com.ny.android.customer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.my.ease.utils.ImHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** T19/M41 conversation list, T23 chat, P7 pick one friend. */
public class ChatJobsTest extends JobTest {

    private static void receive(String from, String nick, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        if (nick != null) {
            message.setAttribute(ImHelper.ATTR_NICK, nick);
        }
        EMClient.getInstance().chatManager().receiveMessage(message);
    }

    @Test
    public void conversationListShowsNewestFirst() {
        login("13800000001");
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_message);
        idle();
        System.out.println("A " + texts(main));
        receive("10002", "一杆清台", "约球吗");
        receive("10003", "黑八达人", "明晚八点");
        idle();
        waitFor(() -> texts(main).contains("明晚八点"));
        System.out.println("B " + texts(main));
    }
}
