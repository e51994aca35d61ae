/*
 * Checks the confirm-password field of ModifyPwdActivity after each edit. It strips spaces by
 * rewriting the field; otherwise it shows or hides a mismatch hint by comparing the confirm field
 * with the new-password field.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ConfirmPwdTextWatcher implements TextWatcher {
    final ModifyPwdActivity activity;

    ConfirmPwdTextWatcher(ModifyPwdActivity activity) {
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
        String password = s.toString();
        if (password.contains(" ")) {
            // spaces are stripped; setting the text triggers this watcher again
            password = password.replace(" ", "");
            activity.et_confirm_pwd.getEditText().setText(password);
            // Places the cursor after the last character of the cleaned text, so typing continues
            // at the end.
            activity.et_confirm_pwd.getEditText().setSelection(password.length());
        } else {
            // An empty confirm field never shows the hint. For example, new "abc123!x" with
            // confirm "abc1" shows the entries-differ message, which is hidden again once both
            // read the same.
            if (!TextUtils.isEmpty(s.toString()) && !activity.et_confirm_pwd.getText().equals(activity.et_new_pwd.getText())) {
                activity.tv_confirm_pwd_describe.setVisibility(View.VISIBLE);
                activity.tv_confirm_pwd_describe.setText("两次输入密码不一致");
            } else {
                activity.tv_confirm_pwd_describe.setVisibility(View.GONE);
            }
        }
    }
}
