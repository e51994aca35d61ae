/*
 * Deletes an attachment from PassportApplyActivity by position and redraws the whole list.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class PassportApplyRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
  final PassportApplyActivity activity;

  PassportApplyRemoveListener(PassportApplyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDeleteClick(int position) {
    // position must be a valid index into attachments, or remove throws.
    this.activity.attachments.remove(position);
    this.activity.adapter.notifyDataSetChanged();
  }
}
