/*
 * Wires the payment-info fragment's nineteen view fields to its layout. bind looks up each id in
 * the given source and casts the view to the field's declared type. unbind clears the same fields
 * afterwards. The set covers the shared payment fields, both alternative sections and the
 * account-type row, so one layout must hold all of them whatever payment type is shown.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class FenBaoPayFragment$$ViewBinder<T extends com.brirerel.huejieoa.fragment.FenBaoPayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any id fails at bind with the quoted field name
   * in the error. The ll_ ids are cast to LinearLayout and the rest to TextView, matching the
   * target's declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_htmc, "field 'tv_htmc'");
    target.tv_htmc = finder.castView(view, R.id.tv_htmc, "field 'tv_htmc'");
    view = finder.findRequiredView(source, R.id.tv_htbh, "field 'tv_htbh'");
    target.tv_htbh = finder.castView(view, R.id.tv_htbh, "field 'tv_htbh'");
    view = finder.findRequiredView(source, R.id.tv_yzdw, "field 'tv_yzdw'");
    target.tv_yzdw = finder.castView(view, R.id.tv_yzdw, "field 'tv_yzdw'");
    view = finder.findRequiredView(source, R.id.tv_gfhm, "field 'tv_gfhm'");
    target.tv_gfhm = finder.castView(view, R.id.tv_gfhm, "field 'tv_gfhm'");
    view = finder.findRequiredView(source, R.id.tv_khyh, "field 'tv_khyh'");
    target.tv_khyh = finder.castView(view, R.id.tv_khyh, "field 'tv_khyh'");
    view = finder.findRequiredView(source, R.id.tv_yhzh, "field 'tv_yhzh'");
    target.tv_yhzh = finder.castView(view, R.id.tv_yhzh, "field 'tv_yhzh'");
    view = finder.findRequiredView(source, R.id.tv_lxr, "field 'tv_lxr'");
    target.tv_lxr = finder.castView(view, R.id.tv_lxr, "field 'tv_lxr'");
    view = finder.findRequiredView(source, R.id.tv_htje, "field 'tv_htje'");
    target.tv_htje = finder.castView(view, R.id.tv_htje, "field 'tv_htje'");
    view = finder.findRequiredView(source, R.id.tv_dkje, "field 'tv_dkje'");
    target.tv_dkje = finder.castView(view, R.id.tv_dkje, "field 'tv_dkje'");
    view = finder.findRequiredView(source, R.id.tv_cgje, "field 'tv_cgje'");
    target.tv_cgje = finder.castView(view, R.id.tv_cgje, "field 'tv_cgje'");
    view = finder.findRequiredView(source, R.id.tv_yzfje, "field 'tv_yzfje'");
    target.tv_yzfje = finder.castView(view, R.id.tv_yzfje, "field 'tv_yzfje'");
    view = finder.findRequiredView(source, R.id.tv_sqzfje, "field 'tv_sqzfje'");
    target.tv_sqzfje = finder.castView(view, R.id.tv_sqzfje, "field 'tv_sqzfje'");
    // Both section containers are bound even though the fragment shows only one at a time. It
    // switches between them by visibility, so both ids must exist for either payment type.
    view = finder.findRequiredView(source, R.id.ll_fenbao, "field 'll_fenbao'");
    target.ll_fenbao = finder.castView(view, R.id.ll_fenbao, "field 'll_fenbao'");
    view = finder.findRequiredView(source, R.id.ll_caigou, "field 'll_caigou'");
    target.ll_caigou = finder.castView(view, R.id.ll_caigou, "field 'll_caigou'");
    view = finder.findRequiredView(source, R.id.tv_xmmc, "field 'tv_xmmc'");
    target.tv_xmmc = finder.castView(view, R.id.tv_xmmc, "field 'tv_xmmc'");
    view = finder.findRequiredView(source, R.id.tv_xmbh, "field 'tv_xmbh'");
    target.tv_xmbh = finder.castView(view, R.id.tv_xmbh, "field 'tv_xmbh'");
    view = finder.findRequiredView(source, R.id.tv_je, "field 'tv_je'");
    target.tv_je = finder.castView(view, R.id.tv_je, "field 'tv_je'");
    // The row and its label are bound separately: at node 7 the row gets the click listener, while
    // the label shows the chosen or stored value.
    view = finder.findRequiredView(source, R.id.ll_rzlx, "field 'll_rzlx'");
    target.ll_rzlx = finder.castView(view, R.id.ll_rzlx, "field 'll_rzlx'");
    view = finder.findRequiredView(source, R.id.tv_rzlx, "field 'tv_rzlx'");
    target.tv_rzlx = finder.castView(view, R.id.tv_rzlx, "field 'tv_rzlx'");
  }

  /**
   * Nulls all nineteen fields that bind set, so the fragment stops holding those views. The fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tv_htmc = null;
    target.tv_htbh = null;
    target.tv_yzdw = null;
    target.tv_gfhm = null;
    target.tv_khyh = null;
    target.tv_yhzh = null;
    target.tv_lxr = null;
    target.tv_htje = null;
    target.tv_dkje = null;
    target.tv_cgje = null;
    target.tv_yzfje = null;
    target.tv_sqzfje = null;
    target.ll_fenbao = null;
    target.ll_caigou = null;
    target.tv_xmmc = null;
    target.tv_xmbh = null;
    target.tv_je = null;
    target.ll_rzlx = null;
    target.tv_rzlx = null;
  }
}
