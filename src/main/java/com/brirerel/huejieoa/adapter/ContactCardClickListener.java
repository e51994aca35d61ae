package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for a contact grid card, carrying the position captured at bind time.
 */
class ContactCardClickListener implements View.OnClickListener {

    final int position;
    final ContactGridAdapter adapter;

    ContactCardClickListener(ContactGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) { adapter.listener.onContactClick(position); }

}
