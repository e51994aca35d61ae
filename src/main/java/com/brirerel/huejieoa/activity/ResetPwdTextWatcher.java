/*
 * Validates a password field as the user types and drives the reset button. afterTextChanged first
 * shows or hides the mismatch notice for setPwdOld and setPwdNew, then checks the typed text's
 * length and character mix, showing a red hint and disabling btnReset whenever a check fails. The
 * button is enabled only when the text passes the pattern and the notice is hidden, which is why
 * the notice is settled first.
 */
package com.brirerel.huejieoa.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.R;

class ResetPwdTextWatcher implements TextWatcher {
  final ResetPwdActivity activity;

  ResetPwdTextWatcher(ResetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    final String action = editable.toString();
    // The notice shows only when setPwdNew's text is non-empty and not equal to setPwdOld's text;
    // with setPwdNew empty it stays hidden.
    if (!TextUtils.isEmpty(activity.setPwdNew.getText()) && !activity.setPwdOld.getText().equals(activity.setPwdNew.getText())) {
      activity.tv_confirm_pwd_describe.setVisibility(View.VISIBLE);
      activity.tv_confirm_pwd_describe.setText("两次输入密码不一致");
    } else {
      activity.tv_confirm_pwd_describe.setVisibility(View.GONE);
    }
    if (TextUtils.isEmpty(action)) {
      activity.tvPwdDescribe.setVisibility(View.GONE);
      activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
      activity.btnReset.setEnabled(false);
    } else {
      // Spaces are stripped, the result is written into setPwdOld's editor with the cursor at its
      // end, and this pass stops; "ab c" becomes "abc" with the cursor at 3.
      if (action.contains(" ")) {
        String s = action.replace(" ", "");
        activity.setPwdOld.getEditText().setText(s);
        activity.setPwdOld.getEditText().setSelection(s.length());
        return;
      }
      activity.tvPwdDescribe.setVisibility(View.VISIBLE);
      activity.tvPwdDescribe.setTextColor(Color.RED);
      // Length is checked before the pattern so each case gets its own hint: 7 characters reports
      // the 8 minimum and 21 reports the 20 maximum.
      if (action.length() < 8) {
        activity.tvPwdDescribe.setText("至少设置8位数密码");
        activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
        activity.btnReset.setEnabled(false);
      } else if (action.length() > 20) {
        activity.tvPwdDescribe.setText("密码不超过20位");
        activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
        activity.btnReset.setEnabled(false);
      } else if (action.matches("^(?![a-zA-Z0-9]+$)(?![a-zA-Z\\W_]+$)(?![a-zA-Z0-9]+$)(?![a-zA-Z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,20}$")) {
        activity.tvPwdDescribe.setVisibility(View.GONE);
        // This reads the notice state set at the top of this pass, so a valid password still
        // leaves the button off while the two fields disagree.
        if (activity.tv_confirm_pwd_describe.getVisibility() == View.VISIBLE) {
          activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
          activity.btnReset.setEnabled(false);
        } else {
          activity.btnReset.setBackground(activity.getResources().getDrawable(R.drawable.login_button_click));
          activity.btnReset.setEnabled(true);
        }
      } else {
        activity.tvPwdDescribe.setText("必须同时包含字母、数字、符号");
        activity.btnReset.setBackgroundColor(activity.getResources().getColor(R.color.login_btn_press));
        activity.btnReset.setEnabled(false);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // The before-change and on-change hooks only log the current length.
    LogUtils.i(s.length());
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    LogUtils.i(s.length());
  }
}
