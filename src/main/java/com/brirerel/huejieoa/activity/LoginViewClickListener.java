/*
 * Forwards a debounced click to LoginActivity.onViewClicked, which takes no arguments.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginViewClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Each view bound to this listener triggers the same call, since the view is not passed
        // on.
        this.activity.onViewClicked();
    }
}
