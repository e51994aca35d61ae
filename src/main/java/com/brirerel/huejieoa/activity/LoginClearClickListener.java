/*
 * Forwards a debounced click on the account clear control to
 * LoginActivity.onIvAccountClearClicked.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClearClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginClearClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is not passed on; repeated quick taps are dropped by the debouncer.
        this.activity.onIvAccountClearClicked();
    }
}
