package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for the department header row; it forwards the click to onContactLongClick with
 * the captured position.
 */
class ContactSecondaryClickListener implements View.OnClickListener {

    final int position;
    final ContactAdapter adapter;

    ContactSecondaryClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) { adapter.onContactActionListener.onContactLongClick(position); }

}
