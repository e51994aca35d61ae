package com.brirerel.huejieoa.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service MainActivity starts once (it checks by name that it is not running).
 * It keeps the app's process alive in the background; nothing binds to it.
 */
public class WorkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
