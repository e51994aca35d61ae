/*
 * Handles taps on a local file row's delete button by calling onDelete with the bound position, if
 * the LocalFileAdapter has a listener at that moment.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final LocalFileAdapter adapter;

    final int position;

    DeleteClickListener(LocalFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }



}
