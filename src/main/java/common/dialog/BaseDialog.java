package common.dialog;

import android.content.Context;
import android.os.Bundle;

import com.brirerel.huejieoa.R;

import ui.widget.ProgressDialog;

/**
 * Base of the app's own dialogs. A subclass builds its content in initView, which runs once from
 * onCreate, that is on the first show(); views set up there do not exist before that. Being a
 * ProgressDialog, any of them can be handed to a request callback to show while it runs.
 */
public abstract class BaseDialog extends ProgressDialog {

    /**
     * Uses DialogTheme: no title, transparent and floating.
     */
    public BaseDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * Sets the content view and wires its views.
     */
    public abstract void initView(Bundle savedInstanceState);
}
