/*
 * Validates the new-password field of ModifyPwdActivity after each edit. It first refreshes the
 * confirm-mismatch hint, because changing this field can create or clear a mismatch. It then
 * strips any spaces by rewriting the field. Otherwise a red hint reports a length or
 * character-class failure, and tv_right is enabled only when the value passes every check.
 */
package com.brirerel.huejieoa.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class NewPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    NewPwdTextWatcher(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the same rule as the confirm watcher: the hint stays hidden while the confirm field
        // is empty or equal to the new password.
        if (TextUtils.isEmpty(activity.et_confirm_pwd.getText()) || activity.et_confirm_pwd.getText().equals(activity.et_new_pwd.getText())) {
            activity.tv_confirm_pwd_describe.setVisibility(View.GONE);
        } else {
            activity.tv_confirm_pwd_describe.setVisibility(View.VISIBLE);
            activity.tv_confirm_pwd_describe.setText("两次输入密码不一致");
        }

        String password = s.toString();
        if (TextUtils.isEmpty(password)) {
            activity.tvPwdDescribe.setVisibility(View.GONE);
            activity.tv_right.setEnabled(false);
        } else {
            if (password.contains(" ")) {
                // spaces are stripped; setting the text triggers this watcher again
                password = password.replace(" ", "");
                activity.et_new_pwd.getEditText().setText(password);
                activity.et_new_pwd.getEditText().setSelection(password.length());
            } else {
                activity.tvPwdDescribe.setVisibility(View.VISIBLE);
                activity.tvPwdDescribe.setTextColor(Color.RED);
                if (password.length() < 8) {
                    activity.tvPwdDescribe.setText("至少设置8位数密码");
                    activity.tv_right.setEnabled(false);
                } else if (password.length() > 20) {
                    activity.tvPwdDescribe.setText("密码不超过20位");
                    activity.tv_right.setEnabled(false);
                } else {
                    // The lookaheads reject values made only of letters and digits, only of
                    // letters and symbols, or only of digits and symbols, so at least one of each
                    // kind is needed. For example, "abcd1234" fails and "abcd123!" passes. The
                    // length is already known to be 8 to 20 here.
                    boolean isPass = password.matches("^(?![a-zA-Z0-9]+$)(?![a-zA-Z\\W_]+$)(?![a-zA-Z0-9]+$)(?![a-zA-Z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,20}$");
                    if (isPass) {
                        activity.tvPwdDescribe.setVisibility(View.GONE);
                        // tv_right depends only on this field; a mismatch shown by the hint above
                        // does not disable it.
                        activity.tv_right.setEnabled(true);
                    } else {
                        activity.tvPwdDescribe.setText("必须同时包含数字、字母和符号");
                        activity.tv_right.setEnabled(false);
                    }
                }
            }
        }
    }
}
