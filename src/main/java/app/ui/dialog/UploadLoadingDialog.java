/*
 * Loading dialog for attachment uploads with a fixed uploading message, kept in a static cache
 * typed as BaseDialog. Touches outside do not close it. dismiss also closes the cached dialog if
 * it is still showing, then clears the cache.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import common.dialog.BaseDialog;

public class UploadLoadingDialog extends BaseDialog {

    protected String message = "";

    protected TextView messageView;

    private static BaseDialog instance;

    protected UploadLoadingDialog(Context context) {
        super(context, R.style.add_dialog);
    }

    /**
     * Returns the BaseDialog type, so callers need a cast to reach UploadLoadingDialog members.
     */
    public static BaseDialog getInstance(Context context) {
        if (instance == null) {
            instance = new UploadLoadingDialog(context);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.tv_content);
        messageView.setText("正在上传附件，请稍后...");
    }
}
