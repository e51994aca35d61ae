package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for one notice row; it captures the adapter and the row position at bind time.
 */
class NoticeClickListener implements View.OnClickListener {

    final int position;
    final NoticeAdapter2 adapter;

    NoticeClickListener(NoticeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so one set after binding still gets clicks,
        // and a click with no listener set does nothing.
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onNoticeClick(position);
    }

}
