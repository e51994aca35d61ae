/*
 * Punch dialog with a live clock. initView posts message 0 to PunchTimeHandler, which keeps
 * rewriting punchTimeView and posting itself again. dismiss removes every pending message before
 * closing, which is what ends that loop. The submit and cancel buttons call the callback and then
 * dismiss.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import common.dialog.BaseDialog;

public class PunchDialog extends BaseDialog {

    private TextView submitTimeView;

    /**
     * Package-private so PunchTimeHandler can write the time into it.
     */
    TextView punchTimeView;

    PunchCallback callback;

    Handler handler = new PunchTimeHandler(this);

    public PunchDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_dk_zt);
        submitTimeView = (TextView) findViewById(R.id.tv_sbsj);
        punchTimeView = (TextView) findViewById(R.id.tv_sb_dksj);
        // Starts the refresh loop; it must come after punchTimeView is found, because the handler
        // writes to it.
        handler.sendEmptyMessage(0);
        findViewById(R.id.tv_submit).setOnClickListener(new PunchSubmitListener(this));
        findViewById(R.id.tv_no).setOnClickListener(new PunchCancelListener(this));
    }

    @Override
    public void dismiss() {
        // Removing all messages and callbacks stops the handler from reposting after the dialog is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    public void setCallback(PunchCallback callback) {
        this.callback = callback;
    }

    public interface PunchCallback {

        void onSubmit();

        void onCancel();
    }
}
