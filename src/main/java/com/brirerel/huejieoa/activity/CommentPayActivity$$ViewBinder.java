/*
 * Connects the payment screen's title and attachment grid fields and gives iv_back, rl_fujian and
 * tv_submit each its own debounced listener class; if any of the five ids is missing from the
 * layout, bind fails with the quoted description. unbind nulls only the two fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CommentPayActivity$$ViewBinder<T extends CommentPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
    target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The view variable is reused, so each listener is set on the view found just before it.
    view.setOnClickListener(new CommentPayBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_fujian, "method 'onViewClicked'");
    view.setOnClickListener(new CommentPayViewListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new CommentPaySubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.gv_fujian = null;
  }
}
