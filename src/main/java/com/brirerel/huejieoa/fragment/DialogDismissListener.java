/*
 * Cancel handler for the payee delete confirmation: it only closes the dialog, so the list and the
 * total stay as they were.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.view.AttendDialog;

class DialogDismissListener implements View.OnClickListener {
    final CommentPayItemChildClickListener owner;
    final AttendDialog dialog;

    DialogDismissListener(CommentPayItemChildClickListener owner, AttendDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
