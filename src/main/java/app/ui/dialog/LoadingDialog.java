/*
 * Loading dialog with an optional message, shared through a cached static instance, that touches
 * outside do not close. setMessage must come before initView, which copies a non-empty message
 * into tv_content; an empty message keeps the layout's text.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import common.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog {

    protected String message = "";

    protected TextView messageView;

    private static LoadingDialog instance;

    protected LoadingDialog(Context context) {
        super(context, R.style.TranslucentDialogTheme);
    }

    public static LoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // If the cache holds a different LoadingDialog that is still showing, that dialog is
        // closed too. The cache is then cleared so the next getInstance builds a new one.
        if (instance != null && instance != this && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        messageView = (TextView) findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }
}
