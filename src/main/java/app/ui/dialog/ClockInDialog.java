/*
 * Shows a clock-in confirmation with the current time, using one of three layouts chosen by type.
 * getInstance keeps one cached dialog. initView reads type and wires the confirm button, so
 * setType must come before it runs. The confirm handler calls the callback and dismisses the
 * dialog, and dismiss clears the cache so the next getInstance starts fresh.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import common.dialog.BaseDialog;

public class ClockInDialog extends BaseDialog {

    // 0、1、2 分别对应 dialog_dk_zc、dialog_dk_wq、dialog_dk_cd 布局
    private int type = 0;

    private TextView timeView;

    /**
     * Package-private so ClockInClickListener can call it; it is read at click time, so it may be
     * set after initView.
     */
    ClockInCallback callback;

    private static ClockInDialog instance;

    private ClockInDialog(Context context) {
        super(context);
    }

    /**
     * Keeps the context from the first call. Later contexts are ignored until the cached dialog is
     * dismissed.
     */
    public static ClockInDialog getInstance(Context context) {
        if (instance == null) {
            instance = new ClockInDialog(context);
        }
        return instance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any type other than 0, 1 or 2 sets no content view here.
        switch (type) {
            case 0:
                setContentView(R.layout.dialog_dk_zc);
                break;
            case 1:
                setContentView(R.layout.dialog_dk_wq);
                break;
            case 2:
                setContentView(R.layout.dialog_dk_cd);
                break;
        }
        timeView = (TextView) findViewById(R.id.tv_time);
        // HH:mm is a 24-hour format, so 2:05 pm shows as 14:05. The time is written once when the
        // view is built and does not update.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        timeView.setText(timeFormat.format(new Date()));
        findViewById(R.id.tv_comfirm).setOnClickListener(new ClockInClickListener(this));
    }

    /**
     * Clears the cache so the next getInstance builds a new dialog with the new context.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    /**
     * Only takes effect if set before initView runs; changing it afterwards does not swap the
     * layout.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setCallback(ClockInCallback callback) {
        this.callback = callback;
    }

    public interface ClockInCallback {

        void onConfirm();
    }
}
