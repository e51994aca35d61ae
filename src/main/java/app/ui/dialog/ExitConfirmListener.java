/*
 * Confirm button handler for ExitDialog: it calls onConfirm on the callback when one is set, then
 * always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

    final ExitDialog dialog;

    ExitConfirmListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
