/*
 * Upload progress dialog with a percentage, a tip line and open and confirm buttons, shared
 * through a cached static instance that dismiss clears. initView looks up the view references, so
 * setProgress, setOpenEnabled and getTipView work only after it has run. setTip must come before
 * it. Both buttons only forward to the callback and leave the dialog open.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import common.dialog.BaseDialog;

public class UploadDialog extends BaseDialog {

    private ProgressBar progressBar;

    private TextView percentText;

    private TextView openButton, confirmButton;

    UploadCallback callback;

    private String tip = "";

    private TextView tipView;

    private static UploadDialog instance;

    private Context context;

    private UploadDialog(Context context) {
        super(context, R.style.add_dialog);
        this.context = context;
    }

    /**
     * Needs initView to have run, because openButton is null before that.
     */
    public void setOpenEnabled(boolean enabled) {
        openButton.setEnabled(enabled);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        instance = null;
    }

    public static UploadDialog getInstance(Context context) {
        if (instance == null) {
            instance = new UploadDialog(context);
        }
        return instance;
    }

    /**
     * The bar gets the value as given, and the text adds a percent sign, so 42 shows as 42%.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
    }

    /**
     * Returns the live view, so callers can change the tip after initView; setTip has no effect
     * once the view is built.
     */
    public TextView getTipView() {
        return tipView;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setContentView(R.layout.dialog_upload);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentText = (TextView) findViewById(R.id.tv_progress);
        openButton = (TextView) findViewById(R.id.tv_open);
        tipView = (TextView) findViewById(R.id.tv_tip);
        // tip starts as an empty string, so the line is blank unless setTip was called first.
        tipView.setText(tip);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);

        openButton.setOnClickListener(new UploadOpenListener(this));

        confirmButton.setOnClickListener(new UploadConfirmListener(this));
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public interface UploadCallback {

        void onOpen();

        void onConfirm();
    }
}
