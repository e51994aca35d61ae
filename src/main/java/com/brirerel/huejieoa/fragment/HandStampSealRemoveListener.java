/*
 * Delete callback from the attachment adapter that removes the entry at the given position from
 * the fragment's attachments and then refreshes the adapter.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class HandStampSealRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
  final HandStampSealFragment fragment;

  HandStampSealRemoveListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDeleteClick(final int pos) {
    fragment.attachments.remove(pos);
    // The adapter is notified after the removal so the list redraws without the deleted row.
    fragment.attachmentAdapter.notifyDataSetChanged();
  }
}
