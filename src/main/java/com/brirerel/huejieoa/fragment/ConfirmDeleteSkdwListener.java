/*
 * Confirm handler for deleting one payee row. It subtracts that row's applied amount from the
 * fragment's running BigDecimal total and shows the new total in the amount field. It then removes
 * the row from the adapter and closes the dialog.
 */
package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brirerel.huejieoa.bean.Skdw;
import com.brirerel.huejieoa.view.AttendDialog;

import java.math.BigDecimal;

class ConfirmDeleteSkdwListener implements View.OnClickListener {
    final CommentPayItemChildClickListener owner;
    final int position;
    final AttendDialog dialog;

    ConfirmDeleteSkdwListener(CommentPayItemChildClickListener owner, int position, AttendDialog dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The amount is read before the adapter row is removed, while position still refers to the
        // row being deleted.
        String money = ((Skdw) owner.commentPayFragment.payees.get(position)).getApplyMoney();
        owner.commentPayFragment.sumMoney = owner.commentPayFragment.sumMoney
                .subtract(new BigDecimal(TextUtils.isEmpty(money) ? "0" : money));
        owner.commentPayFragment.etSqje
                .setText(String.valueOf(owner.commentPayFragment.sumMoney));
        owner.commentPayFragment.skdwAdapter.remove(position);
        dialog.dismiss();
    }
}
