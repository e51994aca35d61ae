/*
 * A ButterKnife debounced click handler that calls the fragment's bmjl(). Repeat clicks in quick
 * succession are dropped by the base class before doClick runs.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BmjlClickListener extends DebouncingOnClickListener {
    final JiDuJianBaoFragment$$ViewBinder binder;
    final JiDuJianBaoFragment jiDuFragment;

    BmjlClickListener(JiDuJianBaoFragment$$ViewBinder binder, JiDuJianBaoFragment fragment) {
        this.binder = binder;
        this.jiDuFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        jiDuFragment.bmjl();
    }
}
