/*
 * Removes the tapped attachment from YongCheSqActivity.attachments and fully refreshes
 * attachmentAdapter. position is used as an index into attachments, so the adapter must list them
 * in the same order.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class YongCheSqRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
  final YongCheSqActivity activity;

  YongCheSqRemoveListener(YongCheSqActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDeleteClick(int position) {
    activity.attachments.remove(position);
    activity.attachmentAdapter.notifyDataSetChanged();
  }
}
