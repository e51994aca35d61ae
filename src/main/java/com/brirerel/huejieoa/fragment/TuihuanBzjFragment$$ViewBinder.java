/*
 * Wires the fragment's fields to views from the inflated layout. bind looks up each required id in
 * the source, casts the view to the field's type, stores it, and attaches the click listener on
 * the detail toggle; unbind clears every bound field. ButterKnife.bind calls bind after inflation,
 * so all fourteen views must exist in the layout or binding fails.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowListView;

public class TuihuanBzjFragment$$ViewBinder<T extends TuihuanBzjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // that error; castView reports a wrong view type using the same description.
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_zbmc, "field 'tv_zbmc'");
    target.tv_zbmc = finder.castView(view, R.id.tv_zbmc, "field 'tv_zbmc'");
    view = finder.findRequiredView(source, R.id.tv_xmbh, "field 'tv_xmbh'");
    target.tv_xmbh = finder.castView(view, R.id.tv_xmbh, "field 'tv_xmbh'");
    view = finder.findRequiredView(source, R.id.tv_kbrq, "field 'tv_kbrq'");
    target.tv_kbrq = finder.castView(view, R.id.tv_kbrq, "field 'tv_kbrq'");
    view = finder.findRequiredView(source, R.id.tv_thrq, "field 'tv_thrq'");
    target.tv_thrq = finder.castView(view, R.id.tv_thrq, "field 'tv_thrq'");
    view = finder.findRequiredView(source, R.id.tv_bcthje, "field 'tv_bcthje'");
    target.tv_bcthje = finder.castView(view, R.id.tv_bcthje, "field 'tv_bcthje'");
    view = finder.findRequiredView(source, R.id.tv_ljthje, "field 'tv_ljthje'");
    target.tv_ljthje = finder.castView(view, R.id.tv_ljthje, "field 'tv_ljthje'");
    view = finder.findRequiredView(source, R.id.tv_sqzje, "field 'tv_sqzje'");
    target.tv_sqzje = finder.castView(view, R.id.tv_sqzje, "field 'tv_sqzje'");
    // This lookup's description also names mxClick because the view carries both a field and a
    // click binding. The listener receives this binder and the target fragment.
    view = finder.findRequiredView(source, R.id.tv_thmx, "field 'tv_thmx' and method 'mxClick'");
    target.tv_thmx = finder.castView(view, R.id.tv_thmx, "field 'tv_thmx'");
    view.setOnClickListener(new TuihuanBzjClickListener(this, target));
    // Each remaining view is found and cast in a single expression. listView gets its
    // AllShowListView type through castView's generic return.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.ll_arrears_state = finder.castView(finder.findRequiredView(source, R.id.ll_arrears_state, "field 'll_arrears_state'"), R.id.ll_arrears_state, "field 'll_arrears_state'");
    target.ll_return_explain = finder.castView(finder.findRequiredView(source, R.id.ll_return_explain, "field 'll_return_explain'"), R.id.ll_return_explain, "field 'll_return_explain'");
    target.tv_arrears_state = finder.castView(finder.findRequiredView(source, R.id.tv_arrears_state, "field 'tv_arrears_state'"), R.id.tv_arrears_state, "field 'tv_arrears_state'");
    target.tv_return_explain = finder.castView(finder.findRequiredView(source, R.id.tv_return_explain, "field 'tv_return_explain'"), R.id.tv_return_explain, "field 'tv_return_explain'");
  }

  @Override
  public void unbind(T target) {
    target.tv_xmmc = null;
    target.tv_zbmc = null;
    target.tv_xmbh = null;
    target.tv_kbrq = null;
    target.tv_thrq = null;
    target.tv_bcthje = null;
    target.tv_ljthje = null;
    target.tv_sqzje = null;
    target.tv_thmx = null;
    target.listView = null;
    target.ll_arrears_state = null;
    target.ll_return_explain = null;
    target.tv_arrears_state = null;
    target.tv_return_explain = null;
  }
}
