package com.brirerel.huejieoa.view;

import android.app.Activity;

import app.common.util.AlertDialogs;

/**
 * A yes/no question (e.g. before a delete). The callbacks run when their button is tapped, and
 * the dialog then closes; a null callback makes its button only close the dialog.
 */
public class ConfirmDialog {

    /**
     * cancelable sets both back-key and outside-touch dismissal.
     */
    public static void show(Activity activity, String title, String message, ConfirmCallback confirmCallback,
                            ConfirmCallback cancelCallback, boolean cancelable) {
        AlertDialogs.showAlertDialog(activity, title, 0, message, "", "确定", "取消", null,
                confirmCallback == null ? null : v -> confirmCallback.callback(),
                cancelCallback == null ? null : v -> cancelCallback.callback(),
                cancelable);
    }

    public interface ConfirmCallback {

        void callback();
    }
}
