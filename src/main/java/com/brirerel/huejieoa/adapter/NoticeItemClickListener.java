/*
 * Click handler for one NoticeRecyclerAdapter row that passes its bound position to the adapter's
 * listener. It checks for the listener at tap time, so the listener may be registered after
 * binding.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class NoticeItemClickListener implements View.OnClickListener {

    final NoticeRecyclerAdapter adapter;
    final int position;

    NoticeItemClickListener(NoticeRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
