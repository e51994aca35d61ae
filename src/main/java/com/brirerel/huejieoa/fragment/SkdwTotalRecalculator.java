/*
 * Recomputes the payee total whenever an amount changes in the payee adapter. It sums every
 * payee's applied amount starting from zero and writes the result into the amount field.
 */
package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;

import com.brirerel.huejieoa.adapter.SkdwAdapter;
import com.brirerel.huejieoa.bean.Skdw;

import java.math.BigDecimal;

class SkdwTotalRecalculator implements SkdwAdapter.OnAmountChangedListener {
    final CommentPayListFragment commentPayFragment;

    SkdwTotalRecalculator(CommentPayListFragment fragment) {
        this.commentPayFragment = fragment;
    }

    @Override
    public void onAmountChanged() {
        // Starting from zero each time rebuilds the total from the current rows. For example,
        // amounts "100.5", "" and "20" give 120.5.
        commentPayFragment.sumMoney = new BigDecimal("0");
        for (int i = 0; i < commentPayFragment.payees.size(); i++) {
            String money = ((Skdw) commentPayFragment.payees.get(i)).getApplyMoney();
            commentPayFragment.sumMoney = commentPayFragment.sumMoney
                    .add(new BigDecimal(TextUtils.isEmpty(money) ? "0" : money));
        }
        commentPayFragment.etSqje
                .setText(String.valueOf(commentPayFragment.sumMoney));
    }
}
