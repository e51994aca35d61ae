/*
 * Handles taps on an attachment row's delete icon by passing the bound position to the
 * AttachmentAdapter's delete listener, only when one is set and deleteEnabled is true.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class FileDeleteClickListener implements View.OnClickListener {

    final AttachmentAdapter adapter;

    final int position;

    FileDeleteClickListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null && adapter.deleteEnabled) {
            adapter.deleteListener.onDeleteClick(position);
        }
    }



}
