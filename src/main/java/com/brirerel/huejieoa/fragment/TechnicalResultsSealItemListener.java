/*
 * Delete handler for attachment rows: removes the attachment at the given index from the
 * fragment's list and refreshes attachmentAdapter so the row disappears.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class TechnicalResultsSealItemListener implements AttachmentAdapter.OnDeleteClickListener {
  final TechnicalResultsSealFragment fragment;

  TechnicalResultsSealItemListener(TechnicalResultsSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDeleteClick(int index) {
    fragment.attachments.remove(index);
    fragment.attachmentAdapter.notifyDataSetChanged();
  }
}
