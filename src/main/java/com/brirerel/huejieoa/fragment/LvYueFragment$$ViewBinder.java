/*
 * Binds LvYueFragment's tv_fzr field and attaches a click listener to ll_choose that calls
 * choose(). unbind clears only tv_fzr, because the listener is held by the view rather than by a
 * fragment field.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class LvYueFragment$$ViewBinder<T extends LvYueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_fzr = finder.castView((View) finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'"), R.id.tv_fzr, "field 'tv_fzr'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_choose, "method 'choose'");
    view.setOnClickListener(new LvYueChooseClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_fzr = null;
  }
}
