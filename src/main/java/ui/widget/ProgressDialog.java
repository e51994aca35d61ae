package ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The type under which request callbacks hold the dialog they show while a request runs
 * (DialogCallback and the presenter callbacks: show on start, dismiss on finish). The app's own
 * dialogs (common.dialog.BaseDialog, so LoadingDialog and UploadLoadingDialog) are of this type.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
