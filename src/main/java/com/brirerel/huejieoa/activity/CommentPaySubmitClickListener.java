/*
 * Debounced click handler that passes the tapped view to CommentPayActivity.onViewClicked, so that
 * method learns which view was clicked; the superclass ignores repeat clicks until it re-enables.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPaySubmitClickListener extends DebouncingOnClickListener {
    final CommentPayActivity$$ViewBinder binder;
    final CommentPayActivity activity;

    CommentPaySubmitClickListener(CommentPayActivity$$ViewBinder binder, CommentPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
