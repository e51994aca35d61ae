/*
 * Binds four views of the contract-borrowing fragment by layout id and wires the return-person and
 * return-date rows to their picker methods. The tap listeners extend DebouncingOnClickListener, so
 * taps that come too quickly after an accepted one are dropped. Every findRequiredView call throws
 * if its view is missing from the inflated layout.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowListView;

public class HeTongJieYueFragment$$ViewBinder<T extends HeTongJieYueFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_gh, "field 'll_gh'");
    target.ll_gh = view;
    // This single lookup serves both the field assignment and the click wiring. The description
    // string therefore names both, so an error for a missing view points at each use.
    view = finder.findRequiredView(source, R.id.tv_ghr, "field 'tv_ghr' and method 'chooseConstact'");
    target.tv_ghr = finder.castView(view, R.id.tv_ghr, "field 'tv_ghr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseConstact();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ghrq, "field 'tv_ghrq' and method 'chooseDate'");
    target.tv_ghrq = finder.castView(view, R.id.tv_ghrq, "field 'tv_ghrq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDate();
      }
    });
  }

  /**
   * Clears only the four field references. The click listeners stay on the views, which are
   * released together with the view tree.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ll_gh = null;
    target.tv_ghr = null;
    target.tv_ghrq = null;
  }
}
