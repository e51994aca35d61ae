/*
 * Each tap that passes the debouncing base class reaches the fragment's onViewClicked, with the
 * tapped view as its argument.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkFwClickListener extends DebouncingOnClickListener {
    final WorkFragment$$ViewBinder binder;
    final WorkFragment fragment;

    WorkFwClickListener(WorkFragment$$ViewBinder viewBinder, WorkFragment workFragment) {
        this.binder = viewBinder;
        this.fragment = workFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onViewClicked(v);
    }
}
