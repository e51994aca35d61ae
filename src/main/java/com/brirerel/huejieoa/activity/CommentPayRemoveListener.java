/*
 * A tap on an attachment's delete button removes that entry from CommentPayActivity's fileList and
 * then refreshes the adapter so the row disappears.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class CommentPayRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
    final CommentPayActivity activity;

    CommentPayRemoveListener(CommentPayActivity activity) {
        this.activity = activity;
    }

    @Override public void onDeleteClick(int i) {
        activity.fileList.remove(i);
        activity.adapter.notifyDataSetChanged();
    }
}
