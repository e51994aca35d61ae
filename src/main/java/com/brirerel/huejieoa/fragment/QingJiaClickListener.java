/*
 * Click listener built on ButterKnife's debouncing base, so rapid repeat taps are dropped; each
 * click that passes calls the fragment's qjlx method, ignoring the clicked view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QingJiaClickListener extends DebouncingOnClickListener {
    final QingJiaFragment$$ViewBinder binder;
    final QingJiaFragment fragment;

    QingJiaClickListener(QingJiaFragment$$ViewBinder binder, QingJiaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.qjlx();
    }
}
