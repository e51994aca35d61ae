/*
 * Drives PunchDialog's clock. Each message 0 writes the current HH:mm time into punchTimeView and
 * posts another 0 with no delay, so the text keeps refreshing until the dialog's dismiss removes
 * pending messages.
 */
package app.ui.dialog;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

    class PunchTimeHandler extends Handler {

        final PunchDialog dialog;

        PunchTimeHandler(PunchDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dialog.punchTimeView.setText("打卡时间：" + new SimpleDateFormat("HH:mm").format(new Date()));
                dialog.handler.sendEmptyMessage(0);
            }
        }
    }
