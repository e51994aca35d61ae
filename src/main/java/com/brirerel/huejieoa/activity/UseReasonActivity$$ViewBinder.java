/*
 * Binds UseReasonActivity's title, confirm button and list views by resource ID, and attaches
 * debounced click handlers that call confirm and back. unbind clears the three view fields.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;

public class UseReasonActivity$$ViewBinder<T extends UseReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // One found view is both stored in tv_right and given the confirm handler. findRequiredView
    // fails when the ID is absent, and the description string names what needed it.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'confirm'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // iv_back gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_right = null;
    target.listView = null;
  }
}
