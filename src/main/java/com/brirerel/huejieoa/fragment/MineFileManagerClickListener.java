/*
 * Debounced click handler that calls the fragment's fileManager. Butter Knife's base class drops
 * repeat clicks made before the first one has been handled.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFileManagerClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineFileManagerClickListener(MineFragment$$ViewBinder viewBinder, MineFragment mineFragment) {
        this.binder = viewBinder;
        this.fragment = mineFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.fileManager();
    }
}
