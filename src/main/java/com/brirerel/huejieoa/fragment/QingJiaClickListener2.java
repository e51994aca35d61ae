/*
 * Forwards a debounced click to the fragment's sStart, so a repeat click arriving before the
 * previous one is released does nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QingJiaClickListener2 extends DebouncingOnClickListener {
    final QingJiaFragment$$ViewBinder binder;
    final QingJiaFragment fragment;

    QingJiaClickListener2(QingJiaFragment$$ViewBinder binder, QingJiaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.sStart();
    }
}
