/*
 * Cancel button handler for ExitDialog: it calls onCancel on the callback when one is set, then
 * always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

class ExitCancelListener implements View.OnClickListener {

    final ExitDialog dialog;

    ExitCancelListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
