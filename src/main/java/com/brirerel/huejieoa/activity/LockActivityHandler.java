/*
 * Message handler for LockActivity: what 0 opens MainActivity and closes the lock screen, what 1
 * just closes it, and other values do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LockActivityHandler extends Handler {
    final LockActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread.
     */
    LockActivityHandler(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int what = message.what;
        if (what == 0) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            this.activity.finish();
        } else if (what == 1) {
            this.activity.finish();
        }

    }
}
