package com.ny.android.customer.info.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.activity.ClubDetailNoReserveActivity;
import com.ny.android.customer.find.club.activity.ClubIntroduceReserveActivity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.info.event.PushMessageLogoutEvent;
import com.ny.android.customer.message.K8RefreshMsgEvent;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.message.activity.MyMessageSystemActivity;
import com.ny.android.customer.my.message.activity.MyMessageSystemDetailActivity;
import com.ny.android.customer.my.social.activity.AttentionsOrFansActivity;
import com.ny.android.customer.publics.activity.PublicWebviewActivity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Getui push receiver: turns each payload into EventBus posts, a system notification with a tap
 * target, and unread-count updates.
 */
public class SGeTuiIntentService extends GTIntentService {

    protected PowerManager.WakeLock mWakeLock;
    private NotificationManager mNotificationManager;
    /**
     * Static, so ids keep rising across service instances; each notification gets a new id and
     * never replaces an earlier one.
     */
    private static int notifyId = 0;
    /**
     * Time of the last message that reached the notification step, whether or not it was shown.
     */
    private static long perviousVibrateTime = 0;


    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Intent resultIntent = null;
        // Payload bytes are decoded with the platform default charset.
        String content = new String(msg.getPayload());

        // The wake lock and notification manager are created on the first message and reused
        // afterwards.
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "k8");
            }
        }

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        }

        MessageEntity messageEntity = GsonUtil.from(content, MessageEntity.class);

        // This type only triggers a refresh: no notification and no count update.
        if ("RatingMatchRefreshNotify".equals(messageEntity.type)) {
            EventBus.getDefault().post(new K8RefreshMsgEvent(messageEntity.type));
            // 消息不显示

        } else {
            // First pass: choose the activity a tap opens. Types with no case get the fallback
            // below.
            switch (messageEntity.type) {
                case "TableClose":
                    EventBus.getDefault().post(new K8RefreshMsgEvent(messageEntity.type));
                    break;
                case "AddFocus":
                    Bundle addFocusBundle = new Bundle();
                    addFocusBundle.putBoolean("attentionsOrFans", false);
                    resultIntent = new Intent(context, AttentionsOrFansActivity.class);
                    resultIntent.putExtras(addFocusBundle);
                    break;
                case "SystemMessageDefault":
                    resultIntent = new Intent(context, MyMessageSystemActivity.class);
                    break;
                case "ClubCommentAt":
                    Bundle clubCommentBundle = new Bundle();
                    ClubEntity clubEntity = GsonUtil.from(messageEntity.obj, ClubEntity.class);
                    clubCommentBundle.putString("clubId", clubEntity.id);
                    // Clubs that support reservations open the reserve page. Other clubs open the
                    // detail page, which also needs the club name.
                    if (clubEntity.isSupportReserve == 1) {
                        resultIntent = new Intent(context, ClubIntroduceReserveActivity.class);
                    } else {
                        clubCommentBundle.putString("clubName", clubEntity.name);
                        resultIntent = new Intent(context, ClubDetailNoReserveActivity.class);
                    }
                    resultIntent.putExtras(clubCommentBundle);

                    break;
                case "SystemMessageUrl":
                    resultIntent = new Intent(context, PublicWebviewActivity.class);
                    // userId is appended after '?', so obj has to be a URL without a query of its
                    // own.
                    resultIntent.putExtra("url", messageEntity.obj + "?userId=" + UserUtil.getUserId());
                    resultIntent.putExtra("title", messageEntity.title);
                    break;
                case "SystemMessageText":
                case "SystemMessageInfoDetail":
                case "SystemMessageOrderDetail":
                case "MatchRatingLetter":
                case "openBonus":
                case "RankArrive17":
                case "MatchRatingFailBill":
                case "GetRatings":
                case "MembershipExpire":
                case "ExclusiveCardUseUp":

                    resultIntent = new Intent(context, MyMessageSystemDetailActivity.class);
                    Bundle systemMessageDetailBundle = new Bundle();
                    // Keyed by the entity's class name, so the detail activity must read the extra
                    // under that same key.
                    systemMessageDetailBundle.putParcelable(messageEntity.getClass().getName(), messageEntity);
                    resultIntent.putExtras(systemMessageDetailBundle);
                    break;

                default:
                    break;
            }

            // No target: open the main screen if it is not on the activity stack, otherwise use an
            // empty Intent.
            if (resultIntent == null) {
                if (ActivityStackUtil.getInstanse().getActivityByClass(SNKMainActivity.class) == null) {
                    resultIntent = new Intent(context, SNKMainActivity.class);
                } else {
                    resultIntent = new Intent();
                }
            }

            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ONE_SHOT lets this pending intent fire only once.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(R.drawable.logo);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.transparent));

            // Sound and vibration play only if more than 3000 ms have passed, e.g. of two pushes 1
            // s apart, only the first buzzes. The pattern means 0 ms delay, then 300 ms on, 300 ms
            // off, 300 ms on.
            if ((System.currentTimeMillis() - perviousVibrateTime) > 3000) {
                mBuilder.setVibrate(new long[]{0, 300, 300, 300});
                mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            }
            // Updated even when no notification is shown, so a TableClose or Logout push also
            // silences the next 3 s.
            perviousVibrateTime = System.currentTimeMillis();
            mBuilder.setContentTitle(context.getString(R.string.app_name));
            mBuilder.setContentText(messageEntity.content);
            mBuilder.setContentIntent(resultPendingIntent);

            // TableClose, RatingMatchRefreshNotify and Logout never produce a visible
            // notification.
            if (!messageEntity.type.equals("TableClose") && !messageEntity.type.equals("RatingMatchRefreshNotify") && !messageEntity.type.equals("Logout")) {
                Notification mNotification = mBuilder.build();
                // This assignment replaces any flags the builder set. FLAG_SHOW_LIGHTS is added
                // back below.
                mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                // Magenta LED, 300 ms on and 1000 ms off.
                mNotification.ledARGB = 0xffff00ff;
                mNotification.ledOnMS = 300;
                mNotification.ledOffMS = 1000;
                mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;

                mNotificationManager.notify(notifyId, mNotification);
                notifyId++;
                mWakeLock.acquire(10000);
                mWakeLock.release();
            }

            // Second pass: update unread counters and store the title. It runs for every type that
            // reaches here, shown or not.
            switch (messageEntity.type) {

                case "AddFocus":
                    // A new follower counts as both a fan message and a trends message.
                    MessageTypeDbUtil.getInstance().updateFansMsgCount(1);
                    MessageTypeDbUtil.getInstance().updateTrendsMsgCount(1);
                    ImHelper.getInstance().saveDynamicMessage(messageEntity.title);
                    break;
                case "InfoComment":
                case "InfoCommentAt":
                case "InfoAt":
                case "ActivityCommentAt":
                case "ClubCommentAt":
                    MessageTypeDbUtil.getInstance().updateTrendsMsgCount(1);
                    ImHelper.getInstance().saveDynamicMessage(messageEntity.title);
                    break;
                case "SystemMessageDefault":
                case "SystemMessageText":
                case "SystemMessageInfoDetail":
                case "SystemMessageOrderDetail":
                case "MatchRatingLetter":
                case "openBonus":
                case "RankArrive17":
                case "MatchRatingFailBill":
                case "MembershipExpire":
                case "ExclusiveCardUseUp":
                    // The detail-page types from the first pass plus SystemMessageDefault, but not
                    // GetRatings, which gets no count.
                    MessageTypeDbUtil.getInstance().updateSystemMsgCount(1);
                    ImHelper.getInstance().saveSystemMessage(messageEntity.title);
                    break;
                case "Logout":
                    // The message content is passed on as the event's token.
                    EventBus.getDefault().post(new PushMessageLogoutEvent(messageEntity.content));
                    break;
                default:
                    break;
            }
        }
        // Runs for every payload, including RatingMatchRefreshNotify.
        ImHelper.getInstance().resetMessageCount();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is passed to the user service only while logged in. Otherwise it is
        // dropped here.
        if (UserUtil.isLogin()) {
            SFactory.getUserService().updateGetuiClientId(context, clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }
}
