package com.brirerel.huejieoa.activity;

import android.util.Log;

import e.j.c.a.d_2;
import e.j.c.a.g_2;

/**
 * Only logs the outcome of the topic subscription. When task.e() is false, the message from
 * task.a() is logged.
 */
class TopicSubscribeListener implements d_2<Void> {
    TopicSubscribeListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onComplete(g_2<Void> task) {
        if (task.e()) {
            Log.i("MainActivity", "subscribe topic successfully");
        } else {
            Log.e("MainActivity", "subscribe topic failed, return value is "
                    + task.a().getMessage());
        }
    }
}
