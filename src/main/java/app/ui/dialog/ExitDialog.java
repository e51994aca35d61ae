/*
 * Two-button exit confirmation whose tip text can replace the layout's default. setTip must come
 * before initView, because the tip is copied into tv_tip only there; a null or empty tip keeps the
 * layout's text. The confirm and cancel listeners read callback when clicked, so it can be set any
 * time before a click.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import common.dialog.BaseDialog;

public class ExitDialog extends BaseDialog {

    private String tip;

    ExitCallback callback;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_exit);
        if (!TextUtils.isEmpty(tip)) {
            ((TextView)findViewById(R.id.tv_tip)).setText(tip);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(new ExitConfirmListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new ExitCancelListener(this));
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setCallback(ExitCallback callback) {
        this.callback = callback;
    }

    public interface ExitCallback {

        void onConfirm();

        void onCancel();
    }
}
