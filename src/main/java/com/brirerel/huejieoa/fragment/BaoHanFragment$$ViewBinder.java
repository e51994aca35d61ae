/*
 * Binds BaoHanFragment's three text fields, the ll_choose view and tv_fzr to the fragment. It also
 * routes taps on tv_fzr through BaoHanConstactClickListener, which is given this binder and the
 * target. Unbind nulls the five fields but leaves that click listener on the view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brirerel.huejieoa.R;

public class BaoHanFragment$$ViewBinder<T extends BaoHanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_yzmc, "field 'tv_yzmc'");
    target.tv_yzmc = finder.castView(view, R.id.tv_yzmc, "field 'tv_yzmc'");
    view = finder.findRequiredView(source, R.id.tv_bzje, "field 'tv_bzje'");
    target.tv_bzje = finder.castView(view, R.id.tv_bzje, "field 'tv_bzje'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
    target.ll_choose = view;
    // The description names both the field and chooseConstact because this one view is a bound
    // field and also the click target.
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr' and method 'chooseConstact'");
    target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
    // The listener is built with both the binder and the target fragment.
    view.setOnClickListener(new BaoHanConstactClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_xmmc = null;
    target.tv_yzmc = null;
    target.tv_bzje = null;
    target.ll_choose = null;
    target.tv_fzr = null;
  }
}
