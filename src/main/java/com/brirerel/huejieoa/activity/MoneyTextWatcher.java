/*
 * After every edit, parses the trimmed amount as a BigDecimal and converts it with
 * MoneyUtils.toCapital. Blank or unparsable text clears the words.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.common.util.MoneyUtils;

import java.math.BigDecimal;

/**
 * Keeps the amount in words (sent as LOA_Money_Big and shown in tv_dxje) in step with the amount
 * typed.
 */
class MoneyTextWatcher implements TextWatcher {
    final JieKuanSqActivity activity;

    MoneyTextWatcher(JieKuanSqActivity activity) {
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
        String money = editable.toString().trim();
        // Empty or whitespace-only input gives an empty string, so the words clear when the field
        // is emptied.
        if (TextUtils.isEmpty(money)) {
            activity.moneyInWords = "";
        } else {
            try {
                activity.moneyInWords = MoneyUtils.toCapital(new BigDecimal(money));
            } catch (NumberFormatException e) {
                activity.moneyInWords = "";
            }
        }
        activity.tv_dxje.setText(activity.moneyInWords);
    }
}
