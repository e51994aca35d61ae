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
        // Empty text skips the update, so tvRealCap keeps its last value. Other text is parsed as
        // a BigDecimal, e.g. "1200.50"; text that does not parse also skips the update.
        if (!TextUtils.isEmpty(money)) {
            BigDecimal amount;
            try {
                amount = new BigDecimal(money);
            } catch (NumberFormatException e) {
                return;
            }
            this.activity.tvRealCap.setText(MoneyUtils.toCapital(amount));
        }

    }
}
