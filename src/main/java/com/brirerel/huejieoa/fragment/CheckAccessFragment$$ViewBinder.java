/*
 * Looks up each required view of the form by id in the source, casts it to its field type and
 * stores it in the target fragment. The two clickable views, tv_yjje and tv_zplx, also get a
 * listener built from this binder and the target. unbind nulls the same eight fields bind filled,
 * so the fragment keeps no view references afterwards.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class CheckAccessFragment$$ViewBinder<T extends CheckAccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is held in view so that one result both fills tv_yjje and receives the click
    // listener. The description string names the field and method it serves.
    view = finder.findRequiredView(source, R.id.tv_yjje, "field 'tv_yjje' and method 'onViewClicked'");
    target.tv_yjje = finder.castView(view, R.id.tv_yjje, "field 'tv_yjje'");
    view.setOnClickListener(new CheckAccessYjjeClickListener(this,target));
    target.tv_skdw = finder.castView(finder.findRequiredView(source, R.id.tv_skdw, "field 'tv_skdw'"), R.id.tv_skdw, "field 'tv_skdw'");
    target.tv_sqje = finder.castView(finder.findRequiredView(source, R.id.tv_sqje, "field 'tv_sqje'"), R.id.tv_sqje, "field 'tv_sqje'");
    target.tv_dxje = finder.castView(finder.findRequiredView(source, R.id.tv_dxje, "field 'tv_dxje'"), R.id.tv_dxje, "field 'tv_dxje'");
    // ll_zph is declared as a plain View, so it is stored without a cast.
    target.ll_zph = finder.findRequiredView(source, R.id.ll_zph, "field 'll_zph'");
    target.tv_jkyt = finder.castView(finder.findRequiredView(source, R.id.tv_jkyt, "field 'tv_jkyt'"), R.id.tv_jkyt, "field 'tv_jkyt'");
    target.tv_zph = finder.castView(finder.findRequiredView(source, R.id.tv_zph, "field 'tv_zph'"), R.id.tv_zph, "field 'tv_zph'");
    view = finder.findRequiredView(source, R.id.tv_zplx, "field 'tv_zplx' and method 'onViewClicked'");
    target.tv_zplx = finder.castView(view, R.id.tv_zplx, "field 'tv_zplx'");
    view.setOnClickListener(new CheckAccessZplxClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.tv_yjje = null;
    target.tv_skdw = null;
    target.tv_sqje = null;
    target.tv_dxje = null;
    target.ll_zph = null;
    target.tv_jkyt = null;
    target.tv_zph = null;
    target.tv_zplx = null;
  }
}
