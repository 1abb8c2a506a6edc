package com.ny.android.customer.info.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service handed to PushManager.initialize; Getui runs its connection in this process.
 * Messages reach SGeTuiIntentService, so nothing binds here.
 */
public class SGeTuiService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
