/*
 * Forwards a debounced tap to NewsApprovalApplyActivity.onViewClicked, passing the view itself so
 * one activity method serves several bound views.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsApprovalFujianClickListener extends DebouncingOnClickListener {
  final NewsApprovalApplyActivity$$ViewBinder binder;

  final NewsApprovalApplyActivity activity;

  NewsApprovalFujianClickListener(NewsApprovalApplyActivity$$ViewBinder binder,
      NewsApprovalApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
