/*
 * Debounced click handler that runs scb on JiDuJianBaoFragment; the base class drops repeat taps
 * until the next frame.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScbClickListener extends DebouncingOnClickListener {
    final JiDuJianBaoFragment$$ViewBinder binder;
    final JiDuJianBaoFragment jiDuFragment;

    ScbClickListener(JiDuJianBaoFragment$$ViewBinder binder, JiDuJianBaoFragment fragment) {
        this.binder = binder;
        this.jiDuFragment = fragment;
    }

    /**
     * The clicked view is not passed on, because scb takes no arguments.
     */
    @Override
    public void doClick(View view) {
        jiDuFragment.scb();
    }
}
