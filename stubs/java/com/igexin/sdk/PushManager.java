package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Stand-in for the Getui SDK push manager. There is no push server: the client id is made once per
 * install and kept in SharedPreferences; once per application the registered intent service gets
 * it in onReceiveClientId (on the main looper). deliverPayload hands a payload to that service as
 * the push server would.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> serviceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private Context clientIdSentTo;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.intentServiceClass = intentServiceClass;
        Context app = context.getApplicationContext();
        if (app != clientIdSentTo) {
            clientIdSentTo = app;
            new Handler(Looper.getMainLooper()).post(() -> newIntentService().onReceiveClientId(app, getClientid(app)));
        }
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String clientId = sp.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    /**
     * Delivers a pass-through payload to the registered intent service, as a push would.
     */
    public static void deliverPayload(Context context, byte[] payload) {
        INSTANCE.newIntentService().onReceiveMessageData(context.getApplicationContext(), new GTTransmitMessage(payload));
    }

    private GTIntentService newIntentService() {
        try {
            return intentServiceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
