/*
 * Passes clicks on a view wired by the fragment's view binder to the fragment's onViewClicked
 * handler. ButterKnife's debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPayClickListener extends DebouncingOnClickListener {
    final CommentPayListFragment$$ViewBinder binder;
    final CommentPayListFragment commentPayFragment;

    CommentPayClickListener(CommentPayListFragment$$ViewBinder binder, CommentPayListFragment fragment) {
        this.binder = binder;
        this.commentPayFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so the handler receives the exact control that
        // was tapped.
        commentPayFragment.onViewClicked(view);
    }
}
