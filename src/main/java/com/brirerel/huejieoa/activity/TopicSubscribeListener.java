package com.brirerel.huejieoa.activity;

import android.util.Log;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Only logs the outcome of the topic subscription. When task.isSuccessful() is false, the message from
 * task.getException() is logged.
 */
class TopicSubscribeListener implements OnCompleteListener<Void> {
    TopicSubscribeListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("MainActivity", "subscribe topic successfully");
        } else {
            Log.e("MainActivity", "subscribe topic failed, return value is "
                    + task.getException().getMessage());
        }
    }
}
