package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.common.util.MoneyUtils;

import java.math.BigDecimal;

/**
 * Reads the amount from tvRealMoney, not from the Editable passed in.
 */
class BillApplyMoneyWatcher implements TextWatcher {
    final BillApplyActivity activity;

    BillApplyMoneyWatcher(BillApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String money = this.activity.tvRealMoney.getText().toString();
        // Empty text skips the update, so tvRealCap keeps its last value. Other text must parse as
        // a BigDecimal, e.g. "1200.50".
        if (!TextUtils.isEmpty(money)) {
            BigDecimal amount = new BigDecimal(money);
            this.activity.tvRealCap.setText(MoneyUtils.toCapital(amount));
        }

    }
}
