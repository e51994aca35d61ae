/*
 * ButterKnife view binder for ZhaoBiaoLiXiangFragment. bind looks up each required view by id in
 * source and casts it into the matching field of the target, and unbind sets the same fields back
 * to null. ButterKnife.bind in the fragment's onViewCreated reaches this class, so each id below
 * must exist in the inflated layout.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class ZhaoBiaoLiXiangFragment$$ViewBinder<T extends ZhaoBiaoLiXiangFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view to the cast on the next
    // line.
    View view;
    // findRequiredView throws when the id is not in source, and the quoted text names the field in
    // that error, so a layout missing any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    // castView casts to the field's declared type, so a view of a different type under this id
    // also fails at bind time.
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_hqfs, "field 'tv_hqfs'");
    target.tv_hqfs = finder.castView(view, R.id.tv_hqfs, "field 'tv_hqfs'");
    view = finder.findRequiredView(source, R.id.tv_yzdw, "field 'tv_yzdw'");
    target.tv_yzdw = finder.castView(view, R.id.tv_yzdw, "field 'tv_yzdw'");
    view = finder.findRequiredView(source, R.id.tv_xmlb, "field 'tv_xmlb'");
    target.tv_xmlb = finder.castView(view, R.id.tv_xmlb, "field 'tv_xmlb'");
    view = finder.findRequiredView(source, R.id.tv_jybm, "field 'tv_jybm'");
    target.tv_jybm = finder.castView(view, R.id.tv_jybm, "field 'tv_jybm'");
    view = finder.findRequiredView(source, R.id.tv_zbbm, "field 'tv_zbbm'");
    target.tv_zbbm = finder.castView(view, R.id.tv_zbbm, "field 'tv_zbbm'");
    view = finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'");
    target.tv_fzr = finder.castView(view, R.id.tv_fzr, "field 'tv_fzr'");
    view = finder.findRequiredView(source, R.id.tv_zsr, "field 'tv_zsr'");
    target.tv_zsr = finder.castView(view, R.id.tv_zsr, "field 'tv_zsr'");
    view = finder.findRequiredView(source, R.id.tv_cjry, "field 'tv_cjry'");
    target.tv_cjry = finder.castView(view, R.id.tv_cjry, "field 'tv_cjry'");
    view = finder.findRequiredView(source, R.id.tv_ysry, "field 'tv_ysry'");
    target.tv_ysry = finder.castView(view, R.id.tv_ysry, "field 'tv_ysry'");
    view = finder.findRequiredView(source, R.id.tv_esry, "field 'tv_esry'");
    target.tv_esry = finder.castView(view, R.id.tv_esry, "field 'tv_esry'");
    view = finder.findRequiredView(source, R.id.tv_ssry, "field 'tv_ssry'");
    target.tv_ssry = finder.castView(view, R.id.tv_ssry, "field 'tv_ssry'");
    // The two LinearLayout sections are bound like the text fields; the fragment switches their
    // visibility after binding.
    view = finder.findRequiredView(source, R.id.ll_kancha, "field 'll_kancha'");
    target.ll_kancha = finder.castView(view, R.id.ll_kancha, "field 'll_kancha'");
    view = finder.findRequiredView(source, R.id.ll_zhaobiao, "field 'll_zhaobiao'");
    target.ll_zhaobiao = finder.castView(view, R.id.ll_zhaobiao, "field 'll_zhaobiao'");
    view = finder.findRequiredView(source, R.id.tv_shry, "field 'tv_shry'");
    target.tv_shry = finder.castView(view, R.id.tv_shry, "field 'tv_shry'");
    view = finder.findRequiredView(source, R.id.tv_wjbzry, "field 'tv_wjbzry'");
    target.tv_wjbzry = finder.castView(view, R.id.tv_wjbzry, "field 'tv_wjbzry'");
    view = finder.findRequiredView(source, R.id.tv_qtry, "field 'tv_qtry'");
    target.tv_qtry = finder.castView(view, R.id.tv_qtry, "field 'tv_qtry'");
    // tv_xmbh is an EditText in the fragment, so the layout must use an EditText for this id even
    // though the name suggests a TextView.
    view = finder.findRequiredView(source, R.id.tv_xmbh, "field 'tv_xmbh'");
    target.tv_xmbh = finder.castView(view, R.id.tv_xmbh, "field 'tv_xmbh'");
  }

  /**
   * Clears the same eighteen fields that bind sets, so the fragment holds no views after they are
   * released; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tv_xmmc = null;
    target.tv_hqfs = null;
    target.tv_yzdw = null;
    target.tv_xmlb = null;
    target.tv_jybm = null;
    target.tv_zbbm = null;
    target.tv_fzr = null;
    target.tv_zsr = null;
    target.tv_cjry = null;
    target.tv_ysry = null;
    target.tv_esry = null;
    target.tv_ssry = null;
    target.ll_kancha = null;
    target.ll_zhaobiao = null;
    target.tv_shry = null;
    target.tv_wjbzry = null;
    target.tv_qtry = null;
    target.tv_xmbh = null;
  }
}
