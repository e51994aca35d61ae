/*
 * Sends debounced clicks on a view wired by the fragment's view binder to the same onViewClicked
 * handler. The base class filters quick repeat taps before doClick is reached.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPayClickListenerAlt extends DebouncingOnClickListener {
    final CommentPayListFragment$$ViewBinder binder;
    final CommentPayListFragment commentPayFragment;

    CommentPayClickListenerAlt(CommentPayListFragment$$ViewBinder binder, CommentPayListFragment fragment) {
        this.binder = binder;
        this.commentPayFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes through as is, so the handler can tell which control fired.
        commentPayFragment.onViewClicked(view);
    }
}
