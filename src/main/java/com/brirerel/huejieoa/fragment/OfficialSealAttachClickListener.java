/*
 * Forwards debounced clicks on the view wired by the official seal fragment's view binder to the
 * fragment's fujian method. The clicked view itself is not passed on.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfficialSealAttachClickListener extends DebouncingOnClickListener {
    final OfficialSealFragment$$ViewBinder binder;
    final OfficialSealFragment officialSealFragment;

    OfficialSealAttachClickListener(OfficialSealFragment$$ViewBinder binder, OfficialSealFragment fragment) {
        this.binder = binder;
        this.officialSealFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        officialSealFragment.fujian();
    }
}
