/*
 * Deletes the attachment at the tapped position from the fragment's list and redraws the list.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class FinanceAttachmentRemoveListener implements AttachmentAdapter.OnDeleteClickListener{
    final FinanceSealApplyFragment fragment;

    FinanceAttachmentRemoveListener(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteClick(int position) {
        this.fragment.attachments.remove(position);
        // The notify must follow the removal so the adapter redraws from the shortened list.
        this.fragment.attachmentAdapter.notifyDataSetChanged();
    }
}
