package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for one seal-type row; the position is fixed when bound.
 */
class CheckItemClickListener implements View.OnClickListener {

    final SealTypeAdapter adapter;
    final int position;

    CheckItemClickListener(SealTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time. If none is set, clicks do nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemChecked(position);
        }
    }

}
