/*
 * Debounced click handler created by the technical-results view binder for the seal-type row; each
 * accepted tap calls getSealType on the fragment, which starts the seal-type picker for a result.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealTypeClickListener extends DebouncingOnClickListener {
  final TechnicalResultsFragment$$ViewBinder binder;
  final TechnicalResultsFragment fragment;

  SealTypeClickListener(TechnicalResultsFragment$$ViewBinder technicalResultsFragment$$ViewBinder, TechnicalResultsFragment technicalResultsFragment) {
    this.binder = technicalResultsFragment$$ViewBinder;
    this.fragment = technicalResultsFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.getSealType();
  }
}
