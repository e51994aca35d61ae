/*
 * Connects PublicSealFragment's four EditTexts, the ll_yt row and two TextViews to the layout by
 * id, and nulls them on unbind. findRequiredView demands that each view exist, and castView
 * assigns it to the field named in the description string.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

public class PublicSealFragment$$ViewBinder<T extends PublicSealFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fs, "field 'tv_fs'");
    target.tv_fs = finder.castView(view, R.id.tv_fs, "field 'tv_fs'");
    view = finder.findRequiredView(source, R.id.tv_cs, "field 'tv_cs'");
    target.tv_cs = finder.castView(view, R.id.tv_cs, "field 'tv_cs'");
    view = finder.findRequiredView(source, R.id.tv_sysy, "field 'tv_sysy'");
    target.tv_sysy = finder.castView(view, R.id.tv_sysy, "field 'tv_sysy'");
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
    target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
    // ll_yt is bound as a LinearLayout; the fragment sets its click listener after binding.
    view = finder.findRequiredView(source, R.id.ll_yt, "field 'll_yt'");
    target.ll_yt = finder.castView(view, R.id.ll_yt, "field 'll_yt'");
    view = finder.findRequiredView(source, R.id.tv_yt, "field 'tv_yt'");
    target.tv_yt = finder.castView(view, R.id.tv_yt, "field 'tv_yt'");
    // tv_maohao is bound so the fragment can make it visible.
    view = finder.findRequiredView(source, R.id.tv_maohao, "field 'tv_maohao'");
    target.tv_maohao = finder.castView(view, R.id.tv_maohao, "field 'tv_maohao'");
  }

  @Override
  public void unbind(T target) {
    // Clears all seven fields that bind set.
    target.tv_fs = null;
    target.tv_cs = null;
    target.tv_sysy = null;
    target.tv_bz = null;
    target.ll_yt = null;
    target.tv_yt = null;
    target.tv_maohao = null;
  }
}
