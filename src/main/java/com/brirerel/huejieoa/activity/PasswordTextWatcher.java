/*
 * Watches the password field of a LoginActivity. After each edit it shows the clear icon only when
 * the password is not empty. It passes disabled as true to updateLoginButton unless both the
 * password and username are filled.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space in the layout.
        activity.ivPwdClear
                .setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
        // Example: password "a" with an empty username gives disabled true.
        boolean disabled =
                TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(
                        activity.et_username.getText().toString());
        activity.updateLoginButton(disabled);
    }
}
