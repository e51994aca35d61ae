/*
 * A debounced click handler, created with QingJiaFragment's view binder and the fragment, that
 * forwards each accepted click to the fragment's xjrq method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QingJiaDateClickListener extends DebouncingOnClickListener {
    final QingJiaFragment$$ViewBinder binder;
    final QingJiaFragment fragment;

    QingJiaDateClickListener(QingJiaFragment$$ViewBinder binder, QingJiaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.xjrq();
    }
}
