/*
 * Passes one row's position, fixed when this listener is created, to the owning adapter's
 * listener; a click does nothing while that listener is null.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final int position;
    final ChooseFilterAdapter owner;

    ItemClickListener(ChooseFilterAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) { if (owner.listener != null) owner.listener.onItemClick(position); }

}
