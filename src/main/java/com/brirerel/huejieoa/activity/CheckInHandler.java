/*
 * Drives the check-in screen through the activity's message queue. Message 100 refreshes both
 * current-time labels once a second, 101 handles a clock-in and 102 handles a clock-out. Each
 * punch branch compares the current time with a boundary time on the activity and shows a dialog
 * whose type matches the outcome. The callback attached to that dialog holds this handler, which
 * is how it reaches the activity's views.
 */
package com.brirerel.huejieoa.activity;

import android.os.Handler;
import android.os.Message;

import app.ui.dialog.ClockInDialog;
import app.ui.dialog.PunchDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

class CheckInHandler extends Handler {

    /**
     * The activity whose views and boundary times the messages read; dialog callbacks reach it
     * through this field.
     */
    final CheckInActivity activity;

    CheckInHandler(CheckInActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {//获取当前时间
            // Once the activity is finishing, no new 100 is posted, so the once-a-second loop
            // stops here.
            if (activity.isFinishing()) {
                return;
            }
            // Both labels show 24-hour HH:mm:ss text, for example 14:05:09.
            activity.tv_sb_dqsj.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            activity.tv_xb_dqsj.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
            // Re-posts itself every second, so the clock keeps running until message 100 is
            // removed from the queue or the activity is finishing.
            activity.handler.sendEmptyMessageDelayed(100, 1000);
        } else if (msg.what == 101) {//执行上班打卡
            // Times are compared in epoch milliseconds. A punch at or before amStartTime counts as
            // on time, and anything later opens the late dialog (type 2).
            if (System.currentTimeMillis() <= activity.amStartTime) {//上班时间


                // For an on-time punch, the outside flag picks dialog type 1, otherwise type 0;
                // each type gets its own callback.
                if (activity.isOutside) {//外勤
                    ClockInDialog dialog = ClockInDialog.getInstance(activity);
                    dialog.setType(1);
                    dialog.setCallback(new PunchInSuccessCallback(this));
                    dialog.show();
                } else {//打卡成功
                    ClockInDialog dialog = ClockInDialog.getInstance(activity);
                    dialog.setType(0);
                    dialog.setCallback(new ClockInStatusCallback(this));
                    dialog.show();
                }
            } else {//迟到
                ClockInDialog dialog = ClockInDialog.getInstance(activity);
                dialog.setType(2);
                dialog.setCallback(new ClockInResultListener(this));
                dialog.show();
            }
        } else if (msg.what == 102) {//执行下班打卡
            // Before pmEndTime a clock-out is refused through PunchDialog. At or after it, the
            // outside flag again chooses dialog type 1 or 0.
            if (System.currentTimeMillis() < activity.pmEndTime) {//未到下班时间，提示不能打卡
                PunchDialog dialog = new PunchDialog(activity);
                dialog.setCallback(new ClockCallback(this));
                dialog.show();
            } else {
                if (activity.isOutside) {
                    ClockInDialog dialog = ClockInDialog.getInstance(activity);
                    dialog.setType(1);
                    dialog.setCallback(new ClockInCallback(this));
                    dialog.show();
                } else {
                    ClockInDialog dialog = ClockInDialog.getInstance(activity);
                    dialog.setType(0);
                    dialog.setCallback(new CheckInPunchCallback(this));
                    dialog.show();
                }
            }
        }
    }
}
