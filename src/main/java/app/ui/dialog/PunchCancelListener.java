/*
 * Cancel button handler for PunchDialog: it calls onCancel on the callback when one is set, then
 * always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

class PunchCancelListener implements View.OnClickListener {

    final PunchDialog dialog;

    PunchCancelListener(PunchDialog dialog) {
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
