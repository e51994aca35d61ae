/*
 * Submit button handler for PunchDialog: it calls onSubmit on the callback when one is set, then
 * always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

class PunchSubmitListener implements View.OnClickListener {

    final PunchDialog dialog;

    PunchSubmitListener(PunchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onSubmit();
        }
        dialog.dismiss();
    }
}
