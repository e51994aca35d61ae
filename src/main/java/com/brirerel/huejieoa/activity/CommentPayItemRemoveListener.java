package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class CommentPayItemRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
    final CommentPayActivity activity;

    CommentPayItemRemoveListener(CommentPayActivity activity) {
        this.activity = activity;
    }

    /**
     * i is the attachment's position in fileList; the whole list is redrawn after removing it.
     */
    @Override public void onDeleteClick(int i) {
        activity.fileList.remove(i);
        activity.adapter.notifyDataSetChanged();
    }
}
