/*
 * Opens HandlerWorkActivity for a tapped approval row in AutoDeltActivity, passing the row's
 * Approve and the activity's flowType.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;

import java.io.Serializable;

class AutoDeltItemListener implements ApproveRecyclerAdapter.OnApproveClickListener {
  final AutoDeltActivity activity;

  AutoDeltItemListener(AutoDeltActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(int position) {
    // The position is stored on the activity before launching; request code 111 comes back with
    // the result.
    this.activity.pendingPosition = position;
    this.activity.startActivityForResult((new Intent(this.activity, HandlerWorkActivity.class)).putExtra("data", (Serializable)this.activity.approves.get(position)).putExtra("type", this.activity.flowType), 111);
  }
}
