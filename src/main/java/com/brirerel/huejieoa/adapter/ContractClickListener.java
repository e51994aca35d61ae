/*
 * Handles taps on a contract row's state cell: it calls onStateClick with the position and the
 * state TextView only when the adapter has a listener and editable is true at tap time.
 */
package com.brirerel.huejieoa.adapter;

import android.view.View;

class ContractClickListener implements View.OnClickListener {

    final int position;

    final ContractAdapter.ViewHolder holder;

    final ContractAdapter adapter;

    ContractClickListener(ContractAdapter adapter, int position, ContractAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null && adapter.editable) {
            adapter.listener.onStateClick(position, holder.state);
        }
    }



}
