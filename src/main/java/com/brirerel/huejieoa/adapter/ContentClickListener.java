/*
 * Handles taps on a local file row's content area by calling onEdit with the position bound at
 * that time on whatever listener the LocalFileAdapter holds when the tap happens.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class ContentClickListener implements View.OnClickListener {

    final LocalFileAdapter adapter;

    final int position;

    ContentClickListener(LocalFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onEdit(position);
        }
    }



}
