/*
 * Wires the views of KanChaLiXiangFragment's layout into that fragment's fields for ButterKnife.
 * bind looks up each required view by id in the source and casts it to the field's type, and
 * unbind sets the same fields back to null. The two methods must list the same fields, or a field
 * bound but not cleared keeps its view reachable after the fragment's view is gone. The fragment's
 * ButterKnife.bind call in onViewCreated reaches this class, so the fields are only filled from
 * that call until unbind.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class KanChaLiXiangFragment$$ViewBinder<T extends KanChaLiXiangFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is missing from the source, findRequiredView fails
   * with an error naming the description string. A layout change that drops any of these ids
   * therefore breaks binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the declared field type and reports the id and field
    // name if the type does not match. Most fields are TextView, the two containers are
    // LinearLayout and tv_xmbh is EditText.
    target.tv_xmmc = finder.castView((View) finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'"), R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_hqfs = finder.castView((View) finder.findRequiredView(source, R.id.tv_hqfs, "field 'tv_hqfs'"), R.id.tv_hqfs, "field 'tv_hqfs'");
    target.tv_yzdw = finder.castView((View) finder.findRequiredView(source, R.id.tv_yzdw, "field 'tv_yzdw'"), R.id.tv_yzdw, "field 'tv_yzdw'");
    target.tv_xmlb = finder.castView((View) finder.findRequiredView(source, R.id.tv_xmlb, "field 'tv_xmlb'"), R.id.tv_xmlb, "field 'tv_xmlb'");
    target.tv_jybm = finder.castView((View) finder.findRequiredView(source, R.id.tv_jybm, "field 'tv_jybm'"), R.id.tv_jybm, "field 'tv_jybm'");
    target.tv_zbbm = finder.castView((View) finder.findRequiredView(source, R.id.tv_zbbm, "field 'tv_zbbm'"), R.id.tv_zbbm, "field 'tv_zbbm'");
    target.tv_fzr = finder.castView((View) finder.findRequiredView(source, R.id.tv_fzr, "field 'tv_fzr'"), R.id.tv_fzr, "field 'tv_fzr'");
    target.tv_zsr = finder.castView((View) finder.findRequiredView(source, R.id.tv_zsr, "field 'tv_zsr'"), R.id.tv_zsr, "field 'tv_zsr'");
    target.tv_cjry = finder.castView((View) finder.findRequiredView(source, R.id.tv_cjry, "field 'tv_cjry'"), R.id.tv_cjry, "field 'tv_cjry'");
    target.tv_ysry = finder.castView((View) finder.findRequiredView(source, R.id.tv_ysry, "field 'tv_ysry'"), R.id.tv_ysry, "field 'tv_ysry'");
    target.tv_esry = finder.castView((View) finder.findRequiredView(source, R.id.tv_esry, "field 'tv_esry'"), R.id.tv_esry, "field 'tv_esry'");
    target.tv_ssry = finder.castView((View) finder.findRequiredView(source, R.id.tv_ssry, "field 'tv_ssry'"), R.id.tv_ssry, "field 'tv_ssry'");
    // The two containers are bound like the text views, but the fragment only toggles their
    // visibility rather than setting text.
    target.ll_kancha = finder.castView((View) finder.findRequiredView(source, R.id.ll_kancha, "field 'll_kancha'"), R.id.ll_kancha, "field 'll_kancha'");
    target.ll_zhaobiao = finder.castView((View) finder.findRequiredView(source, R.id.ll_zhaobiao, "field 'll_zhaobiao'"), R.id.ll_zhaobiao, "field 'll_zhaobiao'");
    target.tv_shry = finder.castView((View) finder.findRequiredView(source, R.id.tv_shry, "field 'tv_shry'"), R.id.tv_shry, "field 'tv_shry'");
    target.tv_wjbzry = finder.castView((View) finder.findRequiredView(source, R.id.tv_wjbzry, "field 'tv_wjbzry'"), R.id.tv_wjbzry, "field 'tv_wjbzry'");
    target.tv_qtry = finder.castView((View) finder.findRequiredView(source, R.id.tv_qtry, "field 'tv_qtry'"), R.id.tv_qtry, "field 'tv_qtry'");
    // tv_xmbh is the one input field, and the fragment reads it back in getProjectNumber.
    target.tv_xmbh = finder.castView((View) finder.findRequiredView(source, R.id.tv_xmbh, "field 'tv_xmbh'"), R.id.tv_xmbh, "field 'tv_xmbh'");
  }

  /**
   * Releases each view reference bound above so the fragment no longer holds views after its view
   * hierarchy is destroyed.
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
