/*
 * ButterKnife view binder for ZhuHeTongFragment. bind looks up each required view by id in source
 * and casts it into the matching field of the target, and unbind sets the same fields back to
 * null. It runs from ButterKnife.bind in the fragment's onViewCreated, so a layout missing any id
 * fails at that point.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ZhuHeTongFragment$$ViewBinder<T extends ZhuHeTongFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view to the cast on the next
    // line.
    View view;
    // findRequiredView throws when the id is not in source, naming the field from the quoted text,
    // and castView casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_htmc, "field 'tv_htmc'");
    target.tv_htmc = finder.castView(view, R.id.tv_htmc, "field 'tv_htmc'");
    // tv_htbh is an EditText in the fragment, so the layout must use an EditText for this id.
    view = finder.findRequiredView(source, R.id.tv_htbh, "field 'tv_htbh'");
    target.tv_htbh = finder.castView(view, R.id.tv_htbh, "field 'tv_htbh'");
    view = finder.findRequiredView(source, R.id.tv_yzdw, "field 'tv_yzdw'");
    target.tv_yzdw = finder.castView(view, R.id.tv_yzdw, "field 'tv_yzdw'");
    view = finder.findRequiredView(source, R.id.tv_hte, "field 'tv_hte'");
    target.tv_hte = finder.castView(view, R.id.tv_hte, "field 'tv_hte'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tv_bianhao'");
    target.tv_bianhao = finder.castView(view, R.id.tv_bianhao, "field 'tv_bianhao'");
    view = finder.findRequiredView(source, R.id.tv_jybm, "field 'tv_jybm'");
    target.tv_jybm = finder.castView(view, R.id.tv_jybm, "field 'tv_jybm'");
    view = finder.findRequiredView(source, R.id.tv_zbbm, "field 'tv_zbbm'");
    target.tv_zbbm = finder.castView(view, R.id.tv_zbbm, "field 'tv_zbbm'");
    view = finder.findRequiredView(source, R.id.tv_xbbm, "field 'tv_xbbm'");
    target.tv_xbbm = finder.castView(view, R.id.tv_xbbm, "field 'tv_xbbm'");
    view = finder.findRequiredView(source, R.id.tv_lxcd, "field 'tv_lxcd'");
    target.tv_lxcd = finder.castView(view, R.id.tv_lxcd, "field 'tv_lxcd'");
    view = finder.findRequiredView(source, R.id.tv_lbdj, "field 'tv_lbdj'");
    target.tv_lbdj = finder.castView(view, R.id.tv_lbdj, "field 'tv_lbdj'");
    view = finder.findRequiredView(source, R.id.tv_htgy, "field 'tv_htgy'");
    target.tv_htgy = finder.castView(view, R.id.tv_htgy, "field 'tv_htgy'");
    // tv_lc and tv_lb are the label views of the two variable rows; the fragment rewrites their
    // text for type "2".
    view = finder.findRequiredView(source, R.id.tv_lc, "field 'tv_lc'");
    target.tv_lc = finder.castView(view, R.id.tv_lc, "field 'tv_lc'");
    view = finder.findRequiredView(source, R.id.tv_lb, "field 'tv_lb'");
    target.tv_lb = finder.castView(view, R.id.tv_lb, "field 'tv_lb'");
  }

  /**
   * Clears the same fourteen fields that bind sets; a field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.tv_htmc = null;
    target.tv_htbh = null;
    target.tv_yzdw = null;
    target.tv_hte = null;
    target.tv_name = null;
    target.tv_bianhao = null;
    target.tv_jybm = null;
    target.tv_zbbm = null;
    target.tv_xbbm = null;
    target.tv_lxcd = null;
    target.tv_lbdj = null;
    target.tv_htgy = null;
    target.tv_lc = null;
    target.tv_lb = null;
  }
}
