/*
 * Removes an attachment when its delete icon is tapped: the entry at that position leaves
 * SealApplyUseActivity's files, then the grid redraws from the changed list.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class SealApplyDeleteListener implements AttachmentAdapter.OnDeleteClickListener {
  final SealApplyUseActivity activity;

  SealApplyDeleteListener(SealApplyUseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDeleteClick(int position) {
    activity.files.remove(position);
    activity.adapter.notifyDataSetChanged();
  }
}
