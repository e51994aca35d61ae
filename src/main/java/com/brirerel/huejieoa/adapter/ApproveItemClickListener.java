/*
 * Click handler bound to one ApproveRecyclerAdapter row that forwards the captured position to the
 * adapter's listener, which onBindViewHolder has checked is set.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class ApproveItemClickListener implements View.OnClickListener {

    final ApproveRecyclerAdapter adapter;
    final int position;

    ApproveItemClickListener(ApproveRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
