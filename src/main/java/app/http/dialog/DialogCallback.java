/*
 * Ties a ProgressDialog to a request's lifetime: onStart shows it and onFinish dismisses it.
 * Response conversion is inherited from ResponseConverter. A null dialog skips both steps, and the
 * isShowing checks make repeated calls do nothing.
 */
package app.http.dialog;

import ui.widget.ProgressDialog;
import com.lzy.okgo.request.base.Request;

/**
 * 通用的Dialog的回调
 *
 * @param <T>
 */
public abstract class DialogCallback<T> extends ResponseConverter<T> {

    private ProgressDialog dialog;

    public DialogCallback(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
