/*
 * Connects the payment form's twelve views to the fields of a CommentPayFragment and releases them
 * again. ButterKnife.bind and ButterKnife.unbind in that fragment reach this class through
 * ButterKnife's generated-binder lookup. Each view comes from findRequiredView, so a layout
 * lacking one of these ids makes binding fail instead of leaving a field null.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CommentPayFragment$$ViewBinder<T extends CommentPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvSqr = finder.castView(finder.findRequiredView(source, R.id.tv_sqr, "field 'tvSqr'"), R.id.tv_sqr, "field 'tvSqr'");
    target.tvSqrq = finder.castView(finder.findRequiredView(source, R.id.tv_sqrq, "field 'tvSqrq'"), R.id.tv_sqrq, "field 'tvSqrq'");
    // Only tv_szbm is clickable. Its lookup is kept in view so the same result fills tvSzbm and
    // gets a listener holding this binder and the target.
    view = finder.findRequiredView(source, R.id.tv_szbm, "field 'tvSzbm' and method 'onViewClicked'");
    target.tvSzbm = finder.castView(view, R.id.tv_szbm, "field 'tvSzbm'");
    view.setOnClickListener(new CommentPayViewClickListener(this,target));
    // llXzbm is cast to LinearLayout to match its declared field type.
    target.llXzbm = finder.castView(finder.findRequiredView(source, R.id.ll_xzbm, "field 'llXzbm'"), R.id.ll_xzbm, "field 'llXzbm'");
    target.etSqje = finder.castView(finder.findRequiredView(source, R.id.et_sqje, "field 'etSqje'"), R.id.et_sqje, "field 'etSqje'");
    target.etSkdw = finder.castView(finder.findRequiredView(source, R.id.et_skdw, "field 'etSkdw'"), R.id.et_skdw, "field 'etSkdw'");
    target.etKhyh = finder.castView(finder.findRequiredView(source, R.id.et_khyh, "field 'etKhyh'"), R.id.et_khyh, "field 'etKhyh'");
    target.etYhzh = finder.castView(finder.findRequiredView(source, R.id.et_yhzh, "field 'etYhzh'"), R.id.et_yhzh, "field 'etYhzh'");
    target.etFksy = finder.castView(finder.findRequiredView(source, R.id.et_fksy, "field 'etFksy'"), R.id.et_fksy, "field 'etFksy'");
    target.etZy = finder.castView(finder.findRequiredView(source, R.id.et_zy, "field 'etZy'"), R.id.et_zy, "field 'etZy'");
    target.etHkfy = finder.castView(finder.findRequiredView(source, R.id.et_hkfy, "field 'etHkfy'"), R.id.et_hkfy, "field 'etHkfy'");
    target.etTssm = finder.castView(finder.findRequiredView(source, R.id.et_tssm, "field 'etTssm'"), R.id.et_tssm, "field 'etTssm'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same twelve fields bind set, so no views are held after onDestroyView calls
    // unbind.
    target.tvSqr = null;
    target.tvSqrq = null;
    target.tvSzbm = null;
    target.llXzbm = null;
    target.etSqje = null;
    target.etSkdw = null;
    target.etKhyh = null;
    target.etYhzh = null;
    target.etFksy = null;
    target.etZy = null;
    target.etHkfy = null;
    target.etTssm = null;
  }
}
