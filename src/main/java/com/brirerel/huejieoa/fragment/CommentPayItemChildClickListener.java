/*
 * Handles taps on a child view in a payee row by showing a confirmation dialog inflated from the
 * attend dialog layout. The confirm button gets a ConfirmDeleteSkdwListener that carries the
 * tapped row position; it removes that row and lowers the fragment's total. The cancel button only
 * closes the dialog.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.view.AttendDialog;

class CommentPayItemChildClickListener implements OnItemChildClickListener {
    final CommentPayListFragment commentPayFragment;

    CommentPayItemChildClickListener(CommentPayListFragment fragment) {
        this.commentPayFragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        View dialogView = commentPayFragment.getLayoutInflater().inflate(R.layout.dialog_attend, null);
        AttendDialog dialog = new AttendDialog(commentPayFragment.getActivity(), 0,
                0, dialogView, R.style.DialogTheme);
        // With outside-touch cancelling turned off, the dialog closes only through its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        // The row position is captured when the dialog opens and is used later, when confirm is
        // pressed.
        tvConfirm.setOnClickListener(new ConfirmDeleteSkdwListener(this, position, dialog));

        tvCancel.setOnClickListener(new DialogDismissListener(this, dialog));
    }
}
