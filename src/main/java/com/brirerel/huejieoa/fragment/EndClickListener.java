/*
 * Forwards a click on the bound view to QingJiaFragment's sEnd; the butterknife debouncing base
 * class ignores rapid repeat clicks.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EndClickListener extends DebouncingOnClickListener {
    final QingJiaFragment$$ViewBinder binder;
    final QingJiaFragment fragment;

    EndClickListener(QingJiaFragment$$ViewBinder binder, QingJiaFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.sEnd();
    }
}
