/*
 * Confirm button handler for ClockInDialog: it runs the callback if one is set, then dismisses,
 * which also clears the cache.
 */
package app.ui.dialog;

import android.view.View;

class ClockInClickListener implements View.OnClickListener {

    final ClockInDialog dialog;

    ClockInClickListener(ClockInDialog dialog) {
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
