/*
 * Calls onOpen on UploadDialog's callback when one is set; this handler does not dismiss the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

class UploadOpenListener implements View.OnClickListener {

    final UploadDialog dialog;

    UploadOpenListener(UploadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onOpen();
        }
    }
}
