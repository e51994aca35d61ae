/*
 * Watches LoginActivity's account field. After each edit it shows the clear icon only when the
 * field has text, and tells updateLoginButton whether the account or the password field is blank.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {
    final LoginActivity activity;

    AccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Update clear button visibility based on input
        this.activity.ivAccountClear.setVisibility(
                TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);

        // Check if either field is empty
        boolean isEmpty = TextUtils.isEmpty(editable.toString()) ||
                TextUtils.isEmpty(this.activity.et_password.getText().toString());

        // The flag is true when at least one field is blank; e.g. account "abc" with an empty
        // password passes true, and both filled pass false.
        this.activity.updateLoginButton(isEmpty);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Not used (handled in afterTextChanged)
    }
}
