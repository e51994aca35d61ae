package com.brirerel.huejieoa.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.common.util.MoneyUtils;

import java.math.BigDecimal;

class CheckAccessAmountWatcher implements TextWatcher {
  final CheckAccessFragment fragment;

  CheckAccessAmountWatcher(CheckAccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reads tv_sqje directly, not s. Empty text leaves tv_dxje as it was, and so does text that
    // does not parse as a BigDecimal.
    String amt = fragment.tv_sqje.getText().toString();
    if (!TextUtils.isEmpty(amt)) {
      BigDecimal amount;
      try {
        amount = new BigDecimal(amt);
      } catch (NumberFormatException e) {
        return;
      }
      fragment.tv_dxje.setText(MoneyUtils.toCapital(amount));
    }
  }
}
