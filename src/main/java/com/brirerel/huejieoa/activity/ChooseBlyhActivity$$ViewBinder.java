/*
 * Connects ChooseBlyhActivity to its layout by id. The title text, the right-hand text and the
 * list go into the activity's fields, a click on the right-hand text calls confirm, and a click on
 * the back icon calls back. findRequiredView fails when an id is missing from the inflated layout,
 * so bind must run after setContentView.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class ChooseBlyhActivity$$ViewBinder<T extends ChooseBlyhActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'confirm'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the three fields are cleared; the back icon has no field, and its listener stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.listView = null;
  }
}
