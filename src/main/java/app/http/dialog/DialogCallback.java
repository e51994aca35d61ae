package app.http.dialog;

import app.widget.ProgressDialog;
import e.m.a.j.a.g_2;

/**
 * 通用的Dialog的回调
 *
 * @param <T>
 */
public abstract class DialogCallback<T> extends ResponseConverter<T> {

    private ProgressDialog dialog;

    /**
     * A null dialog is allowed. Showing and dismissing are then skipped.
     */
    public DialogCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(g_2<T, ? extends g_2> request) {
        // The show is skipped if the dialog is already visible, so repeated starts open only one
        // dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void a() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
