/*
 * Calls onConfirm on UploadDialog's callback when one is set; this handler does not dismiss the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

class UploadConfirmListener implements View.OnClickListener {

    final UploadDialog dialog;

    UploadConfirmListener(UploadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
