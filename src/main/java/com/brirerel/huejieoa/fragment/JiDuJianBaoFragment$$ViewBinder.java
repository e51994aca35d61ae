/*
 * Connects a JiDuJianBaoFragment to the views of its inflated layout. bind looks up each of the
 * thirteen view fields by resource id, casts the view to the field's type and stores it on the
 * target, and adds click listeners to the two views that also have click methods. unbind sets the
 * same thirteen fields back to null.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class JiDuJianBaoFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.JiDuJianBaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener call works on the view
    // returned just before it.
    View view;
    // findRequiredView fails with an error if the id is not in source, and the quoted text names
    // the field in that error. A layout missing any of these ids therefore stops binding.
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_yzmc, "field 'tv_yzmc'");
    target.tv_yzmc = finder.castView(view, R.id.tv_yzmc, "field 'tv_yzmc'");
    view = finder.findRequiredView(source, R.id.tv_dqjd, "field 'tv_dqjd'");
    target.tv_dqjd = finder.castView(view, R.id.tv_dqjd, "field 'tv_dqjd'");
    view = finder.findRequiredView(source, R.id.tv_wgb, "field 'tv_wgb'");
    target.tv_wgb = finder.castView(view, R.id.tv_wgb, "field 'tv_wgb'");
    view = finder.findRequiredView(source, R.id.tv_wcgzl, "field 'tv_wcgzl'");
    target.tv_wcgzl = finder.castView(view, R.id.tv_wcgzl, "field 'tv_wcgzl'");
    view = finder.findRequiredView(source, R.id.tv_dqwgb, "field 'tv_dqwgb'");
    target.tv_dqwgb = finder.castView(view, R.id.tv_dqwgb, "field 'tv_dqwgb'");
    view = finder.findRequiredView(source, R.id.tv_dqwcl, "field 'tv_dqwcl'");
    target.tv_dqwcl = finder.castView(view, R.id.tv_dqwcl, "field 'tv_dqwcl'");
    view = finder.findRequiredView(source, R.id.tv_xmjl, "field 'tv_xmjl'");
    target.tv_xmjl = finder.castView(view, R.id.tv_xmjl, "field 'tv_xmjl'");
    view = finder.findRequiredView(source, R.id.tv_xmjlwg, "field 'tv_xmjlwg'");
    target.tv_xmjlwg = finder.castView(view, R.id.tv_xmjlwg, "field 'tv_xmjlwg'");
    // The description names both the field and the click method because this view gets a listener
    // as well as a field.
    view = finder.findRequiredView(source, R.id.tv_bmjl, "field 'tv_bmjl' and method 'bmjl'");
    target.tv_bmjl = finder.castView(view, R.id.tv_bmjl, "field 'tv_bmjl'");
    // forwards clicks to target.bmjl()
    view.setOnClickListener(new BmjlClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_scb, "field 'tv_scb' and method 'scb'");
    target.tv_scb = finder.castView(view, R.id.tv_scb, "field 'tv_scb'");
    // forwards clicks to target.scb()
    view.setOnClickListener(new ScbClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_bmjlwg, "field 'et_bmjlwg'");
    target.et_bmjlwg = finder.castView(view, R.id.et_bmjlwg, "field 'et_bmjlwg'");
    view = finder.findRequiredView(source, R.id.et_scbwg, "field 'et_scbwg'");
    target.et_scbwg = finder.castView(view, R.id.et_scbwg, "field 'et_scbwg'");
  }

  @Override
  public void unbind(T target) {
    target.tv_xmmc = null;
    target.tv_yzmc = null;
    target.tv_dqjd = null;
    target.tv_wgb = null;
    target.tv_wcgzl = null;
    target.tv_dqwgb = null;
    target.tv_dqwcl = null;
    target.tv_xmjl = null;
    target.tv_xmjlwg = null;
    target.tv_bmjl = null;
    target.tv_scb = null;
    target.et_bmjlwg = null;
    target.et_scbwg = null;
  }
}
