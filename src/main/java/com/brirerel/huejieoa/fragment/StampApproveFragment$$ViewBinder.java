/*
 * Wires the stamp-approval fragment's six fields to views in its layout. bind looks up each
 * required id in the source, casts the view to the field's type and assigns it, and unbind clears
 * the same six fields so the fragment stops holding views. No click listeners are set here; the
 * fragment attaches its own in onViewCreated.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class StampApproveFragment$$ViewBinder<T extends StampApproveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is what ButterKnife reports when the id is absent from the layout or
    // the view has the wrong type.
    target.ll_yzlx = finder.castView(finder.findRequiredView(source, R.id.ll_yzlx, "field 'll_yzlx'"), R.id.ll_yzlx, "field 'll_yzlx'");
    target.tv_yzlx = finder.castView(finder.findRequiredView(source, R.id.tv_yzlx, "field 'tv_yzlx'"), R.id.tv_yzlx, "field 'tv_yzlx'");
    target.et_yzfs = finder.castView(finder.findRequiredView(source, R.id.et_yzfs, "field 'et_yzfs'"), R.id.et_yzfs, "field 'et_yzfs'");
    target.et_yzcs = finder.castView(finder.findRequiredView(source, R.id.et_yzcs, "field 'et_yzcs'"), R.id.et_yzcs, "field 'et_yzcs'");
    target.et_sysy = finder.castView(finder.findRequiredView(source, R.id.et_sysy, "field 'et_sysy'"), R.id.et_sysy, "field 'et_sysy'");
    target.et_bz = finder.castView(finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'"), R.id.et_bz, "field 'et_bz'");
  }

  @Override
  public void unbind(T target) {
    target.ll_yzlx = null;
    target.tv_yzlx = null;
    target.et_yzfs = null;
    target.et_yzcs = null;
    target.et_sysy = null;
    target.et_bz = null;
  }
}
