/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops a repeat tap that comes
 * before its re-enable post runs, and each accepted tap calls back() on LocalFilesActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalFilesBackListener extends DebouncingOnClickListener {
  final LocalFilesActivity$$ViewBinder binder;

  final LocalFilesActivity activity;

  LocalFilesBackListener(LocalFilesActivity$$ViewBinder binder,
      LocalFilesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
