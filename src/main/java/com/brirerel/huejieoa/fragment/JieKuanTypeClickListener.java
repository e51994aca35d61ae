/*
 * A debounced click handler, created with JieKuanFragment's view binder and the fragment, that
 * forwards each accepted click to the fragment's type method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JieKuanTypeClickListener extends DebouncingOnClickListener {
    final JieKuanFragment$$ViewBinder binder;
    final JieKuanFragment fragment;

    JieKuanTypeClickListener(JieKuanFragment$$ViewBinder binder, JieKuanFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.type();
    }
}
