package com.brirerel.huejieoa.adapter;

import android.view.View;
import android.widget.TextView;

import app.common.util.DecimalRangeFilter;

/**
 * Shows the amount-field filter's verdicts in hintView. maxAmount is in yuan and is shown in 万
 * with its fractional part: 99990000 gives "9999万元" and 15000 gives "1.5万元".
 */
class AmountHintCallback implements DecimalRangeFilter.DecimalFilterListener {

    AmountHintCallback(SkdwAdapter adapter, TextView hintView, long maxAmount) {
        this.adapter = adapter;
        this.hintView = hintView;
        this.maxAmount = maxAmount;
    }

    @Override
    public void onValid() {
        // The hint is hidden and cleared as soon as the input is valid again.
        this.hintView.setVisibility(View.GONE);
        this.hintView.setText("");
    }

    @Override
    public void onOutOfRange() {
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setText("金额不能大于" + java.math.BigDecimal.valueOf(this.maxAmount).movePointLeft(4).stripTrailingZeros().toPlainString() + "万元");
    }

    @Override
    public void onInvalidFormat() {
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setText("小数位数不能大于2位");
    }

    @Override
    public void onNotNumber() {
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.setText("金额只能是数字");
    }

    final SkdwAdapter adapter;
    final TextView hintView;
    final long maxAmount;
}
