/*
 * On each run, posts message 1 to ResetPwdActivity's handler, so the handling runs on that
 * handler's thread rather than the timer thread.
 */
package com.brirerel.huejieoa.activity;

import java.util.TimerTask;

class ResetPwdTimerTask extends TimerTask {
    final ResetPwdActivity activity;

    ResetPwdTimerTask(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.obtainMessage(1).sendToTarget();
    }
}
