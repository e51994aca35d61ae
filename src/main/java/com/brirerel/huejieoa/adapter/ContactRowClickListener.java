package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for a contact row; it forwards the click to onContactClick with the position
 * captured at bind time.
 */
class ContactRowClickListener implements View.OnClickListener {

    final int position;
    final ContactAdapter adapter;

    ContactRowClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) { adapter.onContactActionListener.onContactClick(position); }

}
