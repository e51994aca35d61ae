package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsApprovalClickListener2 extends DebouncingOnClickListener {
  final NewsApprovalApplyActivity$$ViewBinder binder;

  final NewsApprovalApplyActivity activity;

  NewsApprovalClickListener2(NewsApprovalApplyActivity$$ViewBinder binder,
      NewsApprovalApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
