/*
 * Forwards a click to kssj() on the given QingJiaFragment. ButterKnife's debouncing base class
 * drops rapid repeat clicks.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QingJiaStartClickListener extends DebouncingOnClickListener {

 final  QingJiaFragment$$ViewBinder binder;
 final  QingJiaFragment fragment;

    QingJiaStartClickListener(QingJiaFragment$$ViewBinder binder, QingJiaFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View p) {
       fragment.kssj();
    }
}
